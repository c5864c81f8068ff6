package order.editor

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.auth.response.Failure
import app.auth.response.Result2
import app.auth.response.Success
import app.base.UserAwareViewModel
import app.camera.capture.CaptureMode
import common.DataSource
import app.order.delivery.DeliveryOption
import app.ui.callbacks.CallbackDispatcher
import com.prividex.brirorel.api.model.GuidesResponse
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.StoreOrderData
import com.prividex.brirorel.api.model.Template
import com.prividex.brirorel.api.model.UpdateOrderResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.prividex.brirorel.api.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class OrderViewModel(application: Application) : UserAwareViewModel(application) {
    var orderType: CaptureMode? = null
    val firstSignal = DataSource<Any?>()
    val firstSignalView: DataSource<Any?> = firstSignal
    val secondSignal = DataSource<Any?>()
    val secondSignalView: DataSource<Any?> = secondSignal
    val isLoading = DataSource(false)
    val deliveryOption = DataSource<DeliveryOption>(DeliveryOption.NEXT_DAY)
    val isSubmitting = DataSource(false)
    val guidesReady = DataSource(false)
    /** Whether the first load, from init, has ended (with the lists or with an error). */
    private var firstLoadEnded = false
    private val orderDataLive = DataSource<StoreOrderData?>()
    val orderLive = DataSource<Order?>()
    val templatesLive = DataSource<List<Template>?>()
    val guidesLive = DataSource<List<GuidesResponse.Guide?>?>()
    val extraItems: MutableList<Any?> = ArrayList()
    var order: Order? = null
    val orderData =
        StoreOrderData(userId = user.id.toString())

    val photoItems: MutableList<Any?> = ArrayList()


    init {
        viewModelScope.launch(Dispatchers.Main) {
            loading.value = true

            try {
                // Guides are fetched first, templates only after they arrive
                val guidesDeferred = async { apiRoutes.getGuidesData(user.id) }
                val guidesResponse = guidesDeferred.await()
                // Each async is awaited right after it starts, so the two requests run one after
                // the other; a failure in the guides call means templates are never requested.
                val templatesDeferred = async {
                    val templatesResponse = apiRoutes.getTemplates(user.id, 1)
                    templatesResponse
                }

                val templatesResponse = templatesDeferred.await()

                // Process templates
                templates = templatesResponse.data
                // An empty list leaves the previous selection in place, so the default choice is
                // always the first item returned.
                templates.firstOrNull()?.let { selectedTemplate.set(it) }
                templatesLive.value = templates

                // Process guides
                guides = guidesResponse.guides
                guides.firstOrNull()?.let { selectedGuide.set(it) }
                guidesLive.value = guides

                // Set only after both lists are published; any exception in either call reports
                // false instead.
                guidesReady.value = true

            } catch (e: Exception) {
                e.printStackTrace()
                guidesReady.value = false
                handleError(Failure(e))
            } finally {
                // Runs on success and on failure, so the loading flag never stays on.
                loading.value = false
                firstLoadEnded = true
            }
        }
    }

    val onChange = CallbackDispatcher(this, 25)

    val navigateEvent = DataSource<Any?>()
    val submittedEvent = DataSource<Boolean>()
    override suspend fun request(): Result2 {
        return Success(apiRoutes.storeOrder(orderData))
    }

    val toastEvent = DataSource<Any?>()
    val alertEvent = DataSource<Any?>()
    var templates: List<Template> = emptyList()
    var guides: List<GuidesResponse.Guide?> = emptyList()
    val selectedTemplate = ObservableField<Template?>()
    val selectedGuide = ObservableField<GuidesResponse.Guide?>()

    fun submitOrder() {

        // A guide id is sent only for guided photo orders; every other mode clears any earlier
        // value.
        if (orderType == CaptureMode.PHOTO_GUIDE) {
            orderData.guideId = selectedGuide.get()?.id?.toString()
        } else {
            orderData.guideId = null
        }


        orderData.templateId = selectedTemplate.get()?.id?.toString()

        // A null delivery option sends a null key rather than falling back to NEXT_DAY.
        orderData.deliveryOption = deliveryOption.value?.key

        viewModelScope.launch {
            // Exceptions are wrapped into a Failure so both outcomes go through the same branch
            // below.
            val result = try {
                Success(apiRoutes.storeOrder(orderData))
            } catch (e: Exception) {
                Failure(e)
            }
            when (result) {
                is Success -> {
                    // The cast assumes storeOrder answers with an UpdateOrderResponse; any other
                    // type throws here.
                    order = (result.response as UpdateOrderResponse).order
                    orderDataLive.value = orderData
                    orderLive.value = order
                    // Guided orders drop their photo items; other known modes drop the extra
                    // items, and a null mode keeps both lists.
                    if (orderType == CaptureMode.PHOTO_GUIDE) {
                        photoItems.clear()
                    } else {
                        if (orderType != null) {
                            extraItems.clear()
                        }
                    }
                    // The refresh signal goes out only after the order and its data are published.
                    submittedEvent.postValue(true)
                    repository.d(true, "refresh_order")
                }

                is Failure -> {
                    handleError(result)
                }
            }
        }

    }

    /** Loading state of the guides and templates. */
    val loading: DataSource<Boolean>
        get() = isLoading

    /** Images picked from the gallery for an upload order (a list of Uris). */
    val imageStore = DataSource<Any?>()

    /** Id of the photo guide picked on the guide screen. */
    val modSelectedId = MutableStateFlow(0)

    /** Number of images picked for the photo guide. */
    val pickedImage = MutableStateFlow(0)

    /** Id of the template picked on the template screen. */
    val selectedId = MutableStateFlow(0)

    init {
        // A pick on the template or photo-guide screen selects that template or guide here.
        viewModelScope.launch {
            selectedId.collect { id -> templates.find { it.id == id }?.let { selectedTemplate.set(it) } }
        }
        viewModelScope.launch {
            modSelectedId.collect { id -> guides.find { it?.id == id }?.let { selectedGuide.set(it) } }
        }
    }

    /**
     * Reloads the guides and templates to choose from, keeping valid selections. The first load
     * runs from init (which selects the first of each), so only a call after it has ended loads
     * again, also when it failed.
     */
    suspend fun loadOrderData() {
        if (!firstLoadEnded || loading.value == true) return
        loading.value = true
        try {
            guides = apiRoutes.getGuidesData(user.id).guides
            templates = apiRoutes.getTemplates(user.id, 1).data
            if (selectedGuide.get() == null) guides.firstOrNull()?.let { selectedGuide.set(it) }
            if (selectedTemplate.get() == null) templates.firstOrNull()?.let { selectedTemplate.set(it) }
            guidesLive.value = guides
            templatesLive.value = templates
            guidesReady.value = true
        } catch (e: Exception) {
            handleError(Failure(e))
        } finally {
            loading.value = false
        }
    }

    /** Forgets the order being created, to start a new one. */
    fun resetOrder() {
        order = null
        orderData.name = null
        orderData.message = null
        orderData.templateId = null
        orderData.guideId = null
        orderData.deliveryOption = null
        photoItems.clear()
        extraItems.clear()
        orderLive.value = null
    }

    /** Rotation of the device in degrees, as the orientation listener reports it. */
    var captureRotation = 0f
        private set

    fun onCaptureRotation(rotation: Float) {
        captureRotation = rotation
    }

    /** Raised when the order is submitted without a name. */
    val emptyNameEvent = DataSource<Boolean>()

    /** Warning shown before an order with a faster delivery time is submitted. */
    val deliveryWarningMessage = DataSource<String>()

    /** True while the order is being submitted. */
    val isProcessing: DataSource<Boolean>
        get() = isSubmitting

    /** Takes the delivery time chosen in the list. */
    val onTimeOptionClick: CallbackDispatcher
        get() = onChange

    /** The signed-in user. */
    fun currentUser(): User = user

    /*
     * The vehicle inspection of the order: address, notes, photos of the plate and the VIN, and
     * the photo lists; the form shows what they hold.
     */
    val address = DataSource<String?>()
    val notes = DataSource<String?>()
    val plateImage = DataSource<File?>()
    val vinImage = DataSource<File?>()
    val interiorImages = DataSource<List<File>>()
    val exteriorImages = DataSource<List<File>>()
    val exteriorPhotos = DataSource<List<File>>()
    val interiorCabinImages = DataSource<List<File>>()
    val interiorDashboardImages = DataSource<List<File>>()
    val packingListImages = DataSource<List<File>>()
}
