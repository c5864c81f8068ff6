package app.viewmodel.auth

import android.app.Application
import androidx.databinding.ObservableField
import app.auth.response.ApiResult
import app.auth.response.Success
import app.auth.response.Failure
import androidx.lifecycle.MutableLiveData
import app.base.UserDataViewModel
import com.prividex.brirorel.api.model.LoginData
import livedata.DataSource

class LoginViewModel(application: Application) : UserDataViewModel(application) {
    val loginResult = DataSource()
    val loginError = DataSource()
    @JvmField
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

    /** Field errors as string resources (null = no error). */
    @JvmField
    val emailError = ObservableField<Int>()
    @JvmField
    val passwordError = ObservableField<Int>()

    /** Destination id to navigate to (sign-up). */
    @JvmField
    val navigation = common.DataSource<Int>()

    /** Set when "forgot password" is tapped. */
    @JvmField
    val forgotPassword = common.DataSource<Boolean>()

    /** The login screen's messages. */
    val mainState = common.DataSource<String?>()

    /** Failed logins. */
    val loginState = common.DataSource<Failure>()

    /** Successful logins. */
    val loginEvents: MutableLiveData<Success>
        get() = successEvent
}
