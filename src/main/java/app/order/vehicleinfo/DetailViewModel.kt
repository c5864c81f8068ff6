package app.order.vehicleinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth.response.Success
import app.base.BaseViewModel
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.VehicleInformation
import com.prividex.brirorel.enums.Integration

class DetailViewModel(
        application: Application,
        savedStateHandle: SavedStateHandle
): BaseViewModel(application) {

    val vehicleInput = androidx.lifecycle.MutableLiveData<String?>()
    val orderData = MutableLiveData<Order?>()
    /**
     * Seeded from the saved-state entry under the same key the navigation arguments use. It is
     * null when that entry is absent.
     */
    val integrationData = MutableLiveData(savedStateHandle.get<Integration>("selectedIntegration"))

    override suspend fun request(): Success {
        return Success(
            response = apiRoutes.orderWaykeAndDriveIntegration(
                id = orderData.value?.id,
                integrationType = integrationData.value?.name?.lowercase() ?: "DRIVE".lowercase(),
                vehicleInformation = VehicleInformation(vehicleInput.value ?: "")
            )
        )
    }

    /** The integration the vehicle information is sent to. */
    val integration: MutableLiveData<Integration?>
        get() = integrationData

    /** The order whose vehicle is described. */
    val vehicleLive: MutableLiveData<Order?>
        get() = orderData

    /** The vehicle id typed in. */
    val vehicleName: MutableLiveData<String?>
        get() = vehicleInput

    /** The model of the vehicle found for the id, when known. */
    val modelLive = MutableLiveData<String?>()

    /** The vehicle id typed in, as the form binding reads it. */
    @JvmField
    val _input: androidx.lifecycle.MutableLiveData<String?> = vehicleInput
}
