/*
 * Reads the stored user's cookie consent. When the consent changes, it sends the new value to the
 * API together with the user's other cookie settings, then saves the updated user locally. Screens
 * watch statusLiveData for the loader, pendingLiveData for the toggle, loginData to move on, and
 * errorLiveData for failures. It also opens the terms and privacy pages in a browser.
 */
package privacypolicy

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.KoinViewModel
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.UpdatePreferenceData
import kotlinx.coroutines.launch

/**
 * Cookie consent screen: shows whether the stored user accepted cookies and saves a change with
 * PUT user/{id}/update-preferences.
 */
class PrivacyPolicyViewModel(application: Application) : KoinViewModel(application) {

    /** True while a change is being saved (the loader shows). */
    val statusLiveData = MutableLiveData<Boolean>()

    /** True once cookies are accepted for a user who had not accepted them: go on to the app. */
    val loginData = MutableLiveData<Boolean>()

    /** True to go to the main screen. */
    val menuLiveData = MutableLiveData<Boolean>()

    /** The saved consent, for the toggle. */
    val pendingLiveData = MutableLiveData<Boolean>()

    /** A failed save. */
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * When no user is stored, consent reads as not accepted.
     */
    val isCookiesEnabled: Boolean
        get() = repository.getUser()?.hasAcceptedCookies ?: false

    fun setCookiesEnabled(enabled: Boolean) {
        // With no stored user, or no change in consent, nothing is sent and no LiveData changes.
        val user = repository.getUser() ?: return
        if (user.hasAcceptedCookies == enabled) return
        statusLiveData.value = true
        // viewModelScope runs on the main dispatcher, so the direct value writes inside the
        // coroutine are on the main thread.
        viewModelScope.launch {
            try {
                apiRoutes.updatePreferences(
                    user.id,
                    UpdatePreferenceData(enabled, user.essentialCookies, user.analytcs, user.thirdParty)
                )
                // The local user is updated only after the API call returns. A failure jumps to
                // the catch block, and the stored user stays as it was.
                repository.set(user.copy(hasAcceptedCookies = enabled), "user")
                pendingLiveData.value = enabled
                // Only a change from not accepted to accepted moves the user on. Turning consent
                // off only updates the toggle.
                if (enabled && !user.hasAcceptedCookies) loginData.value = true
            } catch (e: Exception) {
                errorLiveData.value = e
            } finally {
                // Runs after both success and failure, so the loader always hides.
                statusLiveData.value = false
            }
        }
    }

    fun openTermsAndConditions() = openUrl(application.getString(R.string.terms_and_conditions_url))

    fun openPrivacyPolicy() = openUrl(application.getString(R.string.privacy_policy_url))

    private fun openUrl(url: String) {
        // FLAG_ACTIVITY_NEW_TASK is required because an application context is not an activity.
        application.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
