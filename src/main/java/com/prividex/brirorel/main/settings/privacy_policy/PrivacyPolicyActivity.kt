/*
 * Shows the cookie and privacy consent screen, whose toggle writes the cookie setting to
 * PrivacyPolicyViewModel. The view model's LiveData then drives the loader, error handling, the
 * toggle state and navigation to the menu. The launching screen, read from an intent extra,
 * decides which check listener is attached and whether the toolbar and the settings block are
 * shown. The status observer is detached in onPause and attached again in onResume. On destroy,
 * stored cookies are cleared when the current user has not accepted them.
 */
package com.prividex.brirorel.main.settings.privacy_policy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import base.BaseActivity
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.R
import com.prividex.brirorel.main.MainActivity
import com.prividex.brirorel.prelogin.PreloginActivity
import databinding.PrivacyPolicyBinding
import kotlinx.coroutines.Job
import app.ui.callbacks.CallbackDispatcher
import org.koin.android.ext.android.get
import privacypolicy.PrivacyPolicyViewModel

class PrivacyPolicyActivity : BaseActivity() {

    private val viewModel by lazy {
        get<PrivacyPolicyViewModel>()
    }

    private val lazyHelper by lazy {
        LinkMovementMethod.getInstance()
    }

    private val job = Job()

    /**
     * Forwards each toggle change to the view model; attached only when the screen was opened from
     * PreloginActivity.
     */
    private val loginCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setCookiesEnabled(isChecked)
    }

    /**
     * Does the same forwarding; attached only when the screen was opened from MainActivity.
     */
    private val mainCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setCookiesEnabled(isChecked)
    }

    /**
     * Only a true value navigates; false is ignored.
     */
    private val menuObserver = Observer<Boolean> {
        if (it) {
            navigateToMenu()
        }
    }

    /**
     * Mirrors the view model value into the toggle; when the value differs, the attached check
     * listener fires and passes it back to setCookiesEnabled.
     */
    private val pendingObserver = Observer<Boolean> {
        (binding as PrivacyPolicyBinding).toggle.isChecked = it
    }

    /**
     * true shows the loader and false hides it.
     */
    private val statusObserver = Observer<Boolean> {
        if (it) {
            promptLoader()
        } else {
            hidePrompt()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setSupportActionBar((binding as PrivacyPolicyBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (binding as PrivacyPolicyBinding).toolbar.setNavigationOnClickListener {
            // Routes the up arrow through the back dispatcher, so the callback registered at the
            // end of setupViews finishes the activity.
            onBackPressedDispatcher.onBackPressed()
        }

        (binding as PrivacyPolicyBinding).toggle.isChecked = viewModel.isCookiesEnabled

        (binding as PrivacyPolicyBinding).firstButton.setOnClickListener {
            viewModel.openTermsAndConditions()
        }
        (binding as PrivacyPolicyBinding).secondButton.setOnClickListener {
            viewModel.openPrivacyPolicy()
        }

        (binding as PrivacyPolicyBinding).valueText.setOnClickListener {
            // Each tap swaps the two texts: if subtitleText is GONE, it is shown and hintText
            // hidden; otherwise subtitleText is hidden and hintText shown.
            with(binding as PrivacyPolicyBinding) {
                if (subtitleText.visibility == View.GONE) {
                    subtitleText.isVisible = true
                    hintText.isVisible = false
                } else {
                    subtitleText.isVisible = false
                    hintText.isVisible = true
                }
            }
        }

        (binding as PrivacyPolicyBinding).subtitleText.setOnClickListener {
            // subtitleText swaps the same pair when tapped, so the user can collapse it from the
            // text itself.
            with(binding as PrivacyPolicyBinding) {
                if (subtitleText.visibility == View.GONE) {
                    subtitleText.isVisible = true
                    hintText.isVisible = false
                } else {
                    subtitleText.isVisible = false
                    hintText.isVisible = true
                }
            }
        }

        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this) { CallbackDispatcher(this, 1)(it) }

        // Only a true login value calls updateAuthView, and its handler goes to the menu.
        viewModel.loginData.observe(this) {
            if (it) {
                updateAuthView(handler = {
                    navigateToMenu()
                })
            }
        }

        viewModel.menuLiveData.observe(this, menuObserver)
        viewModel.pendingLiveData.observe(this, pendingObserver)

        // The extra is compared with the simple class names. If it is missing or matches neither,
        // no check listener is attached, so toggle taps do not reach the view model, and the views
        // keep their layout visibility.
        when (intent.getStringExtra("bundle_argument_source_navigation")) {
            PreloginActivity::class.simpleName -> {
                (binding as PrivacyPolicyBinding).toggle.setOnCheckedChangeListener(loginCheckListener)
                (binding as PrivacyPolicyBinding).toolbar.isVisible = false
                setSettingsVisibility(View.VISIBLE)
            }

            MainActivity::class.simpleName -> {
                (binding as PrivacyPolicyBinding).toggle.setOnCheckedChangeListener(mainCheckListener)
                setSettingsVisibility(View.GONE)
            }
        }

        // Tied to this activity's lifecycle; a back press just finishes the screen.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Applies one value to all five views. With View.VISIBLE both subtitleText and hintText are
     * shown together until a tap makes them alternate.
     */
    private fun setSettingsVisibility(visibility: Int) {
        with(binding as PrivacyPolicyBinding) {
            firstButton.setVisibility(visibility)
            secondButton.setVisibility(visibility)
            valueText.setVisibility(visibility)
            subtitleText.setVisibility(visibility)
            hintText.setVisibility(visibility)
        }
    }

    override fun getLayoutId() = R.layout.activity_privacy_policy

    override fun onDestroy() {
        // Cookies stay only once the user has accepted them
        if (viewModel.repository.getUser()?.hasAcceptedCookies == false) {
            viewModel.repository.clearCookies()
        }

        super.onDestroy()
        job.cancel()
    }


    override fun onPause() {
        // statusObserver is registered in setupViews, removed here and added again in onResume.
        viewModel.statusLiveData.removeObserver(statusObserver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.statusLiveData.observe(this, statusObserver)
        // Records this screen's class name in appTag on every resume.
        BriroRelApplication.appTag = PrivacyPolicyActivity::class.java.name
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
