/*
 * Holds the registration form's data and per-field error sources; request sends registerData to
 * register and wraps the answer as Success, which handleSuccess then passes on.
 */
package app.viewmodel.auth

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.BaseViewModel
import com.prividex.brirorel.api.model.RegisterData
import livedata.DataSource

class RegisterViewModel(application: Application) : BaseViewModel(application) {
    var pendingEmail: String? = null
    val nameError = DataSource()
    val emailError = DataSource()
    val passwordError = DataSource()
    val confirmError = DataSource()
    @JvmField
    val registerStatus = androidx.lifecycle.MutableLiveData(false)
    @JvmField
    val registerData = RegisterData()
    val firstName = ObservableField<Boolean>()
    val lastName = ObservableField<Int>()
    val company = ObservableField<Int>()
    /**
     * Starts as true, so the terms count as accepted until something sets it false.
     */
    var termsAccepted = true

    /**
     * Any exception from register propagates to the caller; only a returned answer is wrapped.
     */
    override suspend fun request(): ApiResult {
        val user = apiRoutes.register(registerData)
        return Success(user)
    }

    /**
     * Runs the base success handling first, then posts the raw response to nameError.
     */
    override fun handleSuccess(response: Success) {
        super.handleSuccess(response)
        nameError.postValue(response.response)
    }

    /** True while the join request runs. */
    val isLoading = common.DataSource<Boolean>()

    /** Set when the "log in instead" button is tapped. */
    val submitButtonEvent = common.DataSource<Boolean>()
}
