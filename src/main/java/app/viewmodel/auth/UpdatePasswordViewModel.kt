/*
 * Sends updatePasswordData to updatePassword and publishes the answer's message through
 * updateState before returning it wrapped as Success.
 */
package app.viewmodel.auth

import android.app.Application
import androidx.databinding.ObservableField
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.UserDataViewModel
import com.prividex.brirorel.api.model.UpdatePasswordData

class UpdatePasswordViewModel(application: Application) : UserDataViewModel(application) {
    @JvmField
    val updatePasswordData = UpdatePasswordData()
    val oldPassword = ObservableField<Int>()
    val newPassword = ObservableField<Int>()
    val confirmPassword = ObservableField<Int>()

    override suspend fun request(): ApiResult {
        val baseResponse = apiRoutes.updatePassword(updatePasswordData)
        // The message is published inside request itself, before any success handling; an
        // exception from updatePassword skips both this and the Success.
        updateState.value = baseResponse.message
        return Success(baseResponse)
    }

    /** The answer's message once the password is updated. */
    val updateState = common.DataSource<String?>()
}
