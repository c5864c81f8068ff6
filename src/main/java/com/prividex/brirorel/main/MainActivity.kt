/*
 * Hosts the main screen, with bottom navigation bound to the navigation controller and four
 * top-level destinations that show no up arrow. Setup sends a user who has no templates to
 * template creation, subscribes push notifications to an interest named after the user id, and
 * observes the update check and the notification badge count. Both onCreate and onNewIntent hand
 * intents to handleIntent, where an order_status_change event opens that order's details at once
 * from a top-level screen, or after a confirm dialog from anywhere else. onResume stores this
 * class name, which NotificationActivity reads.
 */
package com.prividex.brirorel.main

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import app.brirorel.viewmodel.NavigationListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.a_2
import base.BaseActivity
import app.base.CloseAwaitAction
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.R
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import com.pusher.pushnotifications.PushNotifications
import databinding.ActivityMainBinding
import dialog.ConfirmDialog
import java.lang.ref.WeakReference
import app.lambdas.EventLogger
import ui.NoNavigateUpFallback
import ui.NotificationViewModel
import app.main.callbacks.UpdateCheckViewModel
import app.ui.callbacks.CallbackDispatcher

class MainActivity : BaseActivity() {

    private val notificationViewModel: NotificationViewModel by viewModel()

    /** Checks for a newer app version; a newer one opens the update screen. */
    private val updateCheckViewModel: UpdateCheckViewModel by viewModel()
    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var navController: NavController

    val topLevelDestinationIds = setOf(
        R.id.ordersFragment, R.id.lastAddedFragment, R.id.templatesFragment, R.id.moreFragment
    )

    val bottomBarIds = setOf(
        2131296657, 2131296662, 2131296652, 2131296653, 2131296780, 2131296482
    )

    override fun getLayoutResId() = R.layout.activity_main

    override fun setupNavigation(savedInstanceState: Bundle?) {
        navController = a_2.q(this, R.id.nav_host_fragment_main)
        val appBarIds = HashSet<Int>()
        appBarIds.addAll(topLevelDestinationIds)
        // Destinations in appBarIds count as top level, so they show no up arrow, and the fallback
        // listener is called when navigateUp finds nothing to pop.
        appBarConfiguration = AppBarConfiguration.Builder(appBarIds).setFallbackOnNavigateUpListener(NoNavigateUpFallback).build()

        with(binding as ActivityMainBinding) {
            navView.setupWithNavController(navController)
            navController.addOnDestinationChangedListener(NavigationListener(this@MainActivity, 1))
        }

        userRepository.user()?.let {
            // If user hasn't created any templates, redirects to Create template
            if (it.numTemplates == 0) {
                startActivity(Intent(this, CreateInstructionsActivity::class.java).apply {
                    putExtra("SHOULD_FORCE_CREATE_TEMPLATE", true)
                })
            }
        }

        // With no user, the template yields the interest user_null.
        PushNotifications.addDeviceInterest("user_${userRepository.user()?.id}")

        updateCheckViewModel.updateState.observe(this) { CallbackDispatcher(this, 19)(it) }

        notificationViewModel.badgeNumber.observe(this) {
            showNotificationCounter(it)
        }
    }

    /**
     * navController is lateinit, so setupNavigation must have run before any intent is handled
     * here.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val event = intent.getStringExtra("event")
        if (event.isNullOrBlank()) return
        if (event == "order_status_change") {
            // The string extra is read first, and if it is absent the int extra is read with -1 as
            // the default. For example, an int 42 becomes "42", while a missing id becomes "-1"
            // and is dropped on the next line.
            val orderId = intent.getStringExtra("order_id")
                ?: intent.getIntExtra("order_id", -1).toString()
            if (orderId.isEmpty() || orderId == "-1") return
            // A null current destination gives a null id, which is not in the set, so that case
            // takes the dialog path.
            if (navController.currentDestination?.id in topLevelDestinationIds) {
                navigateToOrder(orderId)
            } else {
                ConfirmDialog(this,
                    getString(R.string.message),
                    getString(R.string.dialog_message_on_notification_click),
                    getString(R.string.dialog_ok),
                    CloseAwaitAction(2, this, orderId),
                    getString(R.string.dialog_cancel))
            }
        }
    }

    fun navigateToOrder(orderId: String) {
        // The order parcelable is passed as null, so the details screen gets only the numeric id.
        // A non-numeric orderId makes toInt throw.
        navController.navigate(R.id.orderDetailsFragment, Bundle().apply {
            putParcelable("order", null)
            putInt("orderId", orderId.toInt())
        }, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        q(ActivityResultContracts.RequestPermission(), ActivityResultCallback<Boolean> { })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        BriroRelApplication.currentActivityName = MainActivity::class.java.name
    }

    /**
     * Tries to navigate up within the graph under the app bar configuration and falls back to
     * super.w only when that fails. The result is always true.
     */
    override fun w(): Boolean {
        val controller = navController
        val configuration = appBarConfiguration
        val navigatedUp = NavigationUI.navigateUp(controller, configuration)
        if (!navigatedUp) {
            super.w()
        }
        return true
    }

    /**
     * The badge sits on the lastAddedFragment tab in red and is hidden when the count is 0 or
     * below.
     */
    private fun showNotificationCounter(count: Int) {
        with((binding as ActivityMainBinding).navView.getOrCreateBadge(R.id.lastAddedFragment)) {
            backgroundColor = getColor(R.color.red)
            number = count
            isVisible = count > 0
        }
    }
}
