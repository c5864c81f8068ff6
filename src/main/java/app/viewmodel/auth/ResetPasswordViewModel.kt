/*
 * Sends the reset-password data and exposes the server's message: request wraps the answer as
 * Success, and handleSuccess publishes its message before the base handling.
 */
package app.viewmodel.auth

import android.app.Application
import androidx.databinding.ObservableField
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.BaseViewModel
import com.prividex.brirorel.api.model.ResetPasswordData

class ResetPasswordViewModel(application: Application) : BaseViewModel(application) {
    val resetPasswordData = ResetPasswordData()
    val resetPasswordEmail = ObservableField<Int>()

    override suspend fun request(): ApiResult {
        val response = apiRoutes.resetPassword(resetPasswordData)
        return Success(response)
    }

    /** The answer's message once the reset code is sent. */
    val resetState = common.DataSource<String?>()

    /**
     * The message is set before super runs, so resetState already holds it during base success
     * handling.
     */
    override fun handleSuccess(success: Success) {
        resetState.set(success.response.message)
        super.handleSuccess(success)
    }
}
