/*
 * Gives the output size step a view model whose request succeeds at once, without any network
 * call.
 */
package app.outputsize

import android.app.Application
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.BaseViewModel
import com.prividex.brirorel.api.model.BaseResponse

/**
 * The output size step's own view model. The sizes and the one picked live in the wizard's shared
 * view model, so this one makes no request of its own.
 */
class OutputSizeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Returns a fixed successful response with empty strings and null data, so the base class
     * always sees success.
     */
    override suspend fun request(): ApiResult = Success(BaseResponse(true, "", "", null))
}
