package app.base

import android.app.Application
import com.prividex.brirorel.api.model.UserResponse
import app.auth.response.Success
import util.ResponseHelper
import app.device.PreferencesStore
import androidx.lifecycle.MutableLiveData

/**
 * A specialized ViewModel for API calls that return a UserResponse.
 * It saves the user data before propagating the success event.
 */
abstract class UserDataViewModel(application: Application) : BaseViewModel(application) {

    final override fun handleSuccess(success: Success) {
        // The cast throws ClassCastException if request() gives back any other response type, so
        // subclasses must return UserResponse.
        val userResponse = success.response as UserResponse
        // The user is saved before observers are notified, so they read the stored user as it is
        // now.
        ResponseHelper.saveUser(repository, userResponse)

        // Propagate to the base success handling.
        super.handleSuccess(success)
    }

    /** Where the user is saved. */
    val userStore: PreferencesStore
        get() = repository

    /** Each successful response, after its user has been saved. */
    val successEvent: MutableLiveData<Success>
        get() = responseLiveData
}
