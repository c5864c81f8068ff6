/*
 * Edits, removes and invites for the signed-in user's profile. request sends updateData under the
 * user's id, deleteAccount asks for the account's removal, and processInvite launches an invite to
 * the address in message for the user's company. user and the initial updateData are read once at
 * construction, so updateData starts from the user's company name, email and name. profileState
 * mirrors every value the base class posts to responseLiveData.
 */
package app.ui.vm

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.auth.response.Success
import app.base.UserDataViewModel
import app.ui.callbacks.CallbackDispatcher
import app.event.DataSource
import com.prividex.brirorel.api.model.Removal
import com.prividex.brirorel.api.model.UpdateUserData
import com.prividex.brirorel.api.model.User

class ProfileViewModel(application: Application) : UserDataViewModel(application) {

    val updateEvent: DataSource = DataSource()

    val errorEvent: DataSource = DataSource()

    @JvmField
    val navigateEvent: DataSource = DataSource()

    val user: User? = repository.currentUser()

    @JvmField
    val updateData: UpdateUserData = user?.run { UpdateUserData(companyName, email, name) } ?: UpdateUserData()

    var message: String? = null

    val observableField: ObservableField<Int> = ObservableField()

    val command: CallbackDispatcher = CallbackDispatcher(this, 10)

    override suspend fun request(): Success {
        return Success(apiRoutes.update(user?.id, updateData))
    }

    suspend fun deleteAccount(): Success {
        // Without a user, the removal is sent for id 0.
        return Success(apiRoutes.removal(Removal(user?.id ?: 0)))
    }

    /** The profile update's answer (cleared once its dialog has shown). */
    val profileState = androidx.lifecycle.MediatorLiveData<Success?>().apply {
        addSource(responseLiveData) { value = it }
    }

    /** Sends the invite to the address in [message] for the user's company. */
    fun processInvite() = viewModelScope.launch {
        SendInviteLambda(this@ProfileViewModel, com.prividex.brirorel.api.model.InviteData(user?.companyId?.toString(), message))(this)
    }
}
