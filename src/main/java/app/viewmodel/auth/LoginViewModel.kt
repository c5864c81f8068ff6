package app.viewmodel.auth

import android.app.Application
import androidx.databinding.ObservableField
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.UserDataViewModel
import com.prividex.brirorel.api.model.LoginData
import livedata.DataSource

class LoginViewModel(application: Application) : UserDataViewModel(application) {
    val loginResult = DataSource()
    val loginError = DataSource()
    val loginData = LoginData()
    val userName = ObservableField<String>()
    val password = ObservableField<String>()

    /**
     * Sends loginData as it stands, so it must be filled before the request runs.
     */
    override suspend fun request(): ApiResult {
        val user = apiRoutes.login(loginData)
        return Success(user)
    }
}
