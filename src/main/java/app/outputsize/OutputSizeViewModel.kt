package app.outputsize

import android.app.Application
import app.auth.response.ApiResult
import app.auth.response.Success
import app.base.BaseViewModel
import com.prividex.brirorel.api.model.BaseResponse
import com.prividex.brirorel.api.model.TemplateCombinedResponse

/**
 * The output size step's own view model: it keeps the size picked in the list ([selectedSize])
 * and raises [outputSelected] when the user moves on. The sizes themselves live in the wizard's
 * shared view model.
 */
class OutputSizeViewModel(application: Application) : BaseViewModel(application) {
    val selectedSize = androidx.lifecycle.G_2<TemplateCombinedResponse.OutputSize?>()

    val outputSelected = androidx.lifecycle.G_2<Boolean>()

    fun onSizeSelected(size: TemplateCombinedResponse.OutputSize?) {
        selectedSize.value = size
    }

    fun onOutputSelected() {
        outputSelected.value = true
    }

    override suspend fun request(): ApiResult = Success(BaseResponse(true, "", "", null))
}
