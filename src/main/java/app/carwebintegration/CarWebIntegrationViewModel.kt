/*
 * Drives the CarWeb send button. connectToCarWeb launches submitJob for orderId, which moves the
 * status from in progress to either transferred or failed. The layout reads that status from
 * loadingState, and status exposes the same object as LiveData. A successful reply may also carry
 * an address for stateUrl, and a failure's exception goes to codeError.
 */
package app.carwebintegration

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.enums.CarWebIntegrationStatus
import common.DataSource
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends an order to CarWeb (POST orders/{id}/integrations/send) and follows the order's CarWeb
 * status, which the screen's buttons show (binding field loadingState).
 */
class CarWebIntegrationViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val api: ApiRoutes by inject()

    /** The order's CarWeb status, as the binding reads it. */
    @JvmField
    val loadingState = DataSource<CarWebIntegrationStatus>()

    /** The id of the order sent. */
    var orderId: Int = 0

    val status: LiveData<CarWebIntegrationStatus>
        get() = loadingState

    /** An address the server gives to finish connecting in the browser. */
    val stateUrl = MutableLiveData<String>()

    /** Set when sending failed. */
    val codeError = MutableLiveData<Any?>()

    fun updateCarWebIntegrationStatus(status: CarWebIntegrationStatus) {
        loadingState.set(status)
    }

    /** Sends the order to CarWeb. */
    fun connectToCarWeb() {
        // Reads orderId when the coroutine runs, so it must be set first; the job is cancelled
        // together with the view model.
        viewModelScope.launch { submitJob(orderId) }
    }

    /** Sends order [id] to CarWeb: in progress until the server answers, then transferred, or failed on an error. */
    suspend fun submitJob(id: Int) {
        loadingState.set(CarWebIntegrationStatus.IN_PROGRESS)
        try {
            val response = api.orderIntegration(id)
            loadingState.set(CarWebIntegrationStatus.TRANSFERRED)
            // Only a message starting with http becomes stateUrl; any other message, or none,
            // leaves the previous value.
            response.message?.takeIf { it.startsWith("http") }?.let { stateUrl.value = it }
        } catch (e: Exception) {
            loadingState.set(CarWebIntegrationStatus.TRANSFER_FAILED)
            codeError.value = e
        }
    }

    /** The order's complete images, which a thumbnail tap opens full screen. */
    val imagesComplete = ArrayList<android.net.Uri>()
}
