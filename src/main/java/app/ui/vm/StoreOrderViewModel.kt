package app.ui.vm

import android.app.Application
import android.os.Environment
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.camera.capture.CaptureMode
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.StoreOrderData
import java.io.File
import java.util.ArrayList

class StoreOrderViewModel(
    application: Application
) : BaseViewModel(application) {

    /**
     * The !! throws at construction if external storage is unavailable, since getExternalFilesDir
     * can return null.
     */
    val picturesDir: File = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    var storeOrderData: StoreOrderData? = null
    var selectedOrder: Order? = null
    var imageRequest: CaptureMode? = null

    val photos: ArrayList<Any> = arrayListOf()
    var pendingOrders: List<Any> = emptyList()
    var completedOrders: List<Any> = emptyList()
    val photoTitle = ObservableField<Any>()
    val selectedOrderLabel = ObservableField<Any>()
    val uploadQueue: ArrayList<Any> = arrayListOf()
    val failedUploads: ArrayList<Any> = arrayListOf()
    /**
     * -1 means no item is selected yet.
     */
    var selectedIndex = -1

    /** The data the order is stored with. */
    val orderStore: StoreOrderData?
        get() = storeOrderData

    /** Stores the order with [storeOrderData]. */
    override suspend fun request(): app.auth.response.ApiResult =
        app.auth.response.Success(apiRoutes.storeOrder(storeOrderData ?: StoreOrderData()))

    /** The last device orientation the order screens saw; -1 until the first reading. */
    var orientation: Float = -1f

    /** The local photos listed by the image selector, each with its selection flag. */
    val selectedImages: ArrayList<com.prividex.brirorel.api.model.LocalImage> = arrayListOf()

    /** The files already queued for upload, which the selector shows as selected. */
    val selectedFiles: List<File>
        get() = uploadQueue.mapNotNull { (it as? com.prividex.brirorel.api.model.LocalImage)?.file }

    /** The local photos the image selector lists (selectedImages). */
    val images: ArrayList<com.prividex.brirorel.api.model.LocalImage>
        get() = selectedImages

    /** The photo guide's images with the photos the camera took for them. */
    val dataTemplates: ArrayList<com.prividex.brirorel.api.model.BelriTo> = arrayListOf()

    /** The extra photos the camera took besides the guide's. */
    val storedFiles: ArrayList<File> = arrayListOf()
}
