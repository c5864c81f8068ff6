/*
 * Backs a yes/no wizard step with one LiveData that starts false and is exposed under two names,
 * plus a request that always succeeds at once.
 */
package app.selection

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.BaseViewModel
import com.prividex.brirorel.api.model.BaseResponse

/**
 * A yes/no step of the template wizard ([checked], bound to its two checkboxes); the continue
 * button reads the same value as [confirmation]. The step's data comes from the wizard's shared
 * view model, so it makes no request of its own.
 */
open class SelectionState(application: Application) : BaseViewModel(application) {
    @JvmField
    val checked = MutableLiveData(false)

    /**
     * This is the same object as checked, not a copy, so a write through either name reaches the
     * observers of both.
     */
    @JvmField
    val confirmation: MutableLiveData<Boolean> = checked

    /**
     * No network call is made; the base class always receives a success.
     */
    override suspend fun request(): ApiResult = Success(BaseResponse(true, "", "", null))
}
