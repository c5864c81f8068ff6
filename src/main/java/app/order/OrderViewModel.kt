/*
 * Loads one order, then its images and details, and publishes each through LiveData. On creation,
 * fetchData runs. request either wraps an order passed in or asks the server by id. handleSuccess
 * then publishes the order and fetches its images and details one after the other. Share and save
 * reuse the loaded edits or originals, and approval runs UpdateStatusCoroutine, which reports
 * success through imageStore.
 */
package app.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.response.Failure
import app.auth.response.Result2
import app.auth.response.Success
import app.base.BaseViewModel
import common.DataSource
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.OrderPreviewImagesResponse
import com.prividex.brirorel.api.model.OrderResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OrderViewModel(
    private val order: Order?,
    private val orderId: Int,
    application: Application
) : BaseViewModel(application) {
    @get:JvmName("orderLive")
    val orderLiveData = MutableLiveData(order)
    val imageStore = DataSource<Unit>()
    @get:JvmName("originalsLive")
    val originals =
        MutableLiveData<List<ImageEntity>>()
    @get:JvmName("editsLive")
    val edits = MutableLiveData<List<ImageEntity>>()
    @get:JvmName("detailsLive")
    val details = MutableLiveData<Any?>()
    /**
     * Set once both the image and detail requests have finished, whether they succeeded or not.
     */
    var loaded = false

    init {
        fetchData()
    }

    /**
     * An order passed in is wrapped as a successful OrderResponse with no server call; only a null
     * order leads to the lookup by orderId.
     */
    override suspend fun request(): Result2 {
        return if (order != null) {
            Success(OrderResponse(true, "", "", null, order))
        } else {
            Success(getApiRoutes().orderById(orderId))
        }
    }

    /**
     * Expects the response to hold an OrderResponse, as request builds it; the cast throws
     * otherwise.
     */
    override fun handleSuccess(response: Success) {
        super.handleSuccess(response)
        (response.response as OrderResponse).order.run {
            orderLiveData.value = this
            this@OrderViewModel.viewModelScope.launch {
                loadingState.value = true
                // Each call is awaited before the next starts, so details are requested only after
                // images finish. Exceptions become a Failure rather than ending the coroutine.
                val orderImages: Result2 = async {
                    try {
                        Success(getApiRoutes().orderImages(id))
                    } catch (e: Exception) {
                        Failure(e)
                    }
                }.await()

                val orderDetails: Result2 = async {
                    try {
                        Success(getApiRoutes().orderDetails(id))
                    } catch (e: Exception) {
                        Failure(e)
                    }
                }.await()

                loaded = true
                // Results are published only when both calls succeed. If images fail, only that
                // error is reported, even if details failed too. A details failure is reported
                // only when images succeeded.
                when {
                    orderImages is Success && orderDetails is Success -> {
                        originals.value = (orderImages.response as OrderPreviewImagesResponse).originals
                        edits.value = (orderImages.response as OrderPreviewImagesResponse).edits
                        details.value = orderDetails.response
                    }
                    orderImages is Failure -> {
                        handleError(orderImages)
                    }
                    orderDetails is Failure -> {
                        handleError(orderDetails)
                    }
                }

                loadingState.value = false
            }
        }
    }

    fun getOrderLiveData(): MutableLiveData<Order?> = orderLiveData

    fun getOriginals(): MutableLiveData<List<ImageEntity>> = originals

    fun getEdits(): MutableLiveData<List<ImageEntity>> = edits

    fun getDetails(): MutableLiveData<Any?> = details

    /** The details answer of the order (details holds it). */
    @Suppress("UNCHECKED_CAST")
    val orderDetail: androidx.lifecycle.LiveData<com.prividex.brirorel.api.model.OrderDetail?>
        get() = details as androidx.lifecycle.LiveData<com.prividex.brirorel.api.model.OrderDetail?>

    /** The store of the order shown: this view model, which knows the order id. */
    fun getOrderStore(): OrderViewModel = this

    /** The id of the order shown: the loaded order's, else the id it was opened with. */
    fun getOrderId(): Int = orderLiveData.value?.id ?: orderId

    /** Approves the order on the server; imageStore signals success. */
    fun approveOrder() {
        // Runs in viewModelScope, so the status request is cancelled along with the view model.
        viewModelScope.launch { UpdateStatusCoroutine(this@OrderViewModel, getOrderId())() }
    }

    /** Shares the order's photos (the edits, else the originals) through the system share sheet. */
    fun sharePhotoCollection() {
        // An empty edits list falls back to originals just as a null one does, and items without a
        // url are dropped. For example, no edits and three originals, one with a null url, gives
        // two urls.
        val urls = (edits.value?.takeIf { it.isNotEmpty() } ?: originals.value).orEmpty().mapNotNull { it.url }
        if (urls.isEmpty()) return
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_TEXT, urls.joinToString("\n"))
            // FLAG_ACTIVITY_NEW_TASK is needed because the chooser is started from the application
            // context, not an activity.
            addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(android.content.Intent.createChooser(intent, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Downloads the order's photos (the edits, else the originals) into the app's pictures folder. */
    fun savePhotoCollected() {
        // The urls are read before launching, so later changes to edits or originals do not affect
        // this run.
        val urls = (edits.value?.takeIf { it.isNotEmpty() } ?: originals.value).orEmpty().mapNotNull { it.url }
        viewModelScope.launch {
            loadingState.value = true
            try {
                val client = okhttp3.OkHttpClient()
                val dir = application.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
                // Downloads run in order; the first exception stops the rest, and files already
                // copied stay.
                urls.forEach { url ->
                    val file = downloadImage(client, url)
                    // With no external pictures folder, the download is not kept but is still
                    // deleted.
                    dir?.let { file.copyTo(java.io.File(it, file.name), overwrite = true) }
                    file.delete()
                }
            } catch (e: Exception) {
                handleError(Failure(e))
            } finally {
                // The finally block clears loading on both success and error.
                loadingState.value = false
            }
        }
    }
}
