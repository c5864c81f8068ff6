package app.base

import android.app.Application
import com.prividex.brirorel.api.model.User

/**
 * A specialized ViewModel that provides access to the current user.
 * Throws if no user is stored.
 */
abstract class UserAwareViewModel(application: Application) : BaseViewModel(application) {

    @get:JvmName("userValue")
    val user: User by
        lazy { repository.getUser() ?: throw RuntimeException("No user") }

    fun getUser(): User = user

    /** Where the user is stored. */
    val userStore: app.device.PreferencesStore
        get() = repository
}
