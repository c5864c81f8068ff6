package app.base

import android.app.Application
import com.prividex.brirorel.api.model.User

/**
 * A specialized ViewModel that provides access to the current user.
 * Throws if no user is stored.
 */
abstract class UserAwareViewModel(application: Application) : BaseViewModel(application) {

    @get:JvmName("currentUser")
    val user: User by
        lazy { repository.getUser() ?: throw RuntimeException("No user") }

    fun getUser(): User = user
}
