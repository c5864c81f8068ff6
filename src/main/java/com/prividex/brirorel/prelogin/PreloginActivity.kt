/*
 * Hosts the prelogin navigation graph under a hidden toolbar. When started fresh with the logout
 * action, it first ends the session and resets crash reporting and push notification state.
 */
package com.prividex.brirorel.prelogin

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.base.BaseActivity
import app.databinding2.ToolbarBindingBase
import com.prividex.brirorel.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.pusher.pushnotifications.PushNotifications

/**
 * Login activity
 */
class PreloginActivity : BaseActivity() {

    override fun initialize(savedInstanceState: Bundle?) {
        // The saved state check keeps a recreation, such as a rotation, from signing out again;
        // only the logout action triggers the reset.
        if (savedInstanceState == null && intent.action == "logout") {
            sessionManager().signOut()
            // Clear the crash reporting user of the signed-out account
            Firebase.crashlytics.setUserId("")
            // Drops the push notification state held for the signed-out account.
            PushNotifications.clearAllState()
        }
        setSupportActionBar((binding as ToolbarBindingBase).toolbar)
        // The toolbar is still set as the action bar so the navigation controller can drive it,
        // but it stays hidden.
        supportActionBar?.hide()

        val navController = findNavController(R.id.container)
        // Building the configuration from the graph makes its start destination top level, so no
        // Up arrow shows there.
        setupActionBarWithNavController(navController, AppBarConfiguration(navController.graph))
    }

    override fun getLayoutId() = 2131492901

    companion object {

        const val DEFAULT_MODE = 0
    }
}
