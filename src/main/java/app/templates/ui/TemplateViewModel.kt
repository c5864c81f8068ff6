package app.templates.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.response.Result2
import app.auth.response.Success
import app.base.UserAwareViewModel
import com.prividex.brirorel.api.model.BaseResponse

/**
 * ViewModel that fetches template data from the API.
 */
class TemplateViewModel(application: Application) : UserAwareViewModel(application) {
    /**
     * LiveData holding the raw API response of a single template request.
     */
    val templateResult = MutableLiveData<BaseResponse?>()

    /**
     * The company id is sent as a string; the response is always wrapped as Success, so failures
     * surface as thrown exceptions.
     */
    override suspend fun request(): Result2 =
        Success(apiRoutes.getTemplateCombined(user.companyId.toString()))

    /** The load state of the combined template data (an error shows a retry dialog). */
    val dataSource = MutableLiveData<base.DataState>()
}
