/*
 * Reads the stored user from repository once, lazily, and uses its id to fetch that user's record
 * through getUser on the API.
 */
package app.viewmodel.auth

import android.app.Application
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.UserDataViewModel
import com.prividex.brirorel.api.model.User
import livedata.DataSource
import app.device.PreferencesStore

class UserViewModel(application: Application) : UserDataViewModel(application) {
    /**
     * Loaded on first access and then kept, null included.
     */
    val currentUser: User? by lazy { loadCurrentUser() }
    @JvmField
    val userState = DataSource()
    @JvmField
    val userError = DataSource()
    override suspend fun request(): ApiResult {
        // With no stored user the id passed is null.
        val baseResponse = apiRoutes.getUser(currentUser?.id)
        return Success(baseResponse)
    }

    private fun loadCurrentUser(): User? = repository.getUser()

    /** The stored user, or null when nobody is signed in. */
    fun getUser(): User? = currentUser

    fun getPreferencesStore(): PreferencesStore = repository
}
