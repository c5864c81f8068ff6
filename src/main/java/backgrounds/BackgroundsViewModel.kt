/*
 * Gives the background step a view model that meets BaseViewModel's request contract with an
 * immediate success.
 */
package backgrounds

import android.app.Application
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.BaseViewModel
import com.prividex.brirorel.api.model.BaseResponse

/**
 * The background step's own view model. The backgrounds come from the wizard's shared view model
 * (loaded by the category step), so this one makes no request of its own.
 */
class BackgroundsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each call returns a new Success around a fixed BaseResponse, so loading ends at once.
     */
    override suspend fun request(): ApiResult = Success(BaseResponse(true, "", "", null))
}
