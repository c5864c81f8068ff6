/*
 * Drives uploading an order's photos and reports the outcome as LiveData. setupRepository fills
 * uploadFiles keyed by file name and sets totalCount. upload then stores the order if none exists
 * and calls uploadNext, which handles the first unfinished file: files not yet on Amazon go
 * through ImageRotateTask with an UploadCallback, the rest through PhotoUploadCoroutine, and when
 * none is left finishOrderJob ends the order. Progress is doneProgress plus currentFileProgress
 * over totalCount, fields the listener and jobs update directly. The four DataSource events feed
 * the state, errors, complete and cancel mediators.
 */
package app.order.upload

import android.app.Application
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.response.Result2
import app.auth.response.Success
import app.base.UserAwareViewModel
import app.camera.capture.CaptureMode
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.prividex.brirorel.api.model.BaseResponse
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.StoreOrderData
import app.common.DataSource
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.LocalImage
import com.prividex.brirorel.api.model.UpdateOrderResponse
import upload.UploadState

class UploadViewModel(application: Application) : UserAwareViewModel(application) {

    /**
     * Null until set by setupRepository or stored by upload; uploadNext emits noOrderEvent while
     * it is null.
     */
    var order: Order? = null
    /**
     * Set only when setupRepository gets a non-null value; upload checks isInitialized before
     * using it.
     */
    lateinit var orderStore: StoreOrderData
    /**
     * Set by upload; handleError cancels transfers through it, so it must be set before any error
     * that carries an id.
     */
    lateinit var transferUtility: TransferUtility

    val noOrderEvent = DataSource()
    val failureEvent = DataSource()
    val transferringEvent = DataSource()
    /**
     * Carries both LimitOrderError values and UploadErrors.ORDER_SUCCESS; state and errors tell
     * them apart.
     */
    val rateLimitEvent = DataSource()

    /**
     * Reset by uploadNext and set by handleError; uploadNext checks it before finishOrderJob when
     * no file is left.
     */
    var failed = false
    var pendingUpload: CaptureMode? = null
    var queuedFiles = ArrayList<UploadFile>()
    var selectedFiles = ArrayList<File>()
    val finishedFiles = ArrayList<UploadFile>()
    /**
     * Insertion order is upload order.
     */
    val uploadFiles = LinkedHashMap<String, UploadFile>()

    val externalPicturesDir: File? = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val publicPicturesDir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    /**
     * Sum of finished transfers' shares, in file units; the listener adds each completed file's
     * last fraction.
     */
    var doneProgress = 0f
    var totalCount = 0
    var completedCount = 0
    var currentFileProgress = 0f
    val progressLiveData = MutableLiveData<Float>()

    /**
     * Stores the order from orderStore and wraps the response as Success; exceptions propagate to
     * the caller.
     */
    public override suspend fun request(): Result2 {
        val response: BaseResponse = apiRoutes.storeOrder(orderStore)
        return Success(response)
    }

    private fun saveToGallery(file: File) {
        val path = File(publicPicturesDir, "Brirorel")
        if (!path.exists()) path.mkdirs()
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Brirorel_${file.name}")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/Brirorel")
        val uri = briroRelApplication.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let { imageUri ->
            briroRelApplication.contentResolver.openOutputStream(imageUri)?.use { os ->
                file.inputStream().use { input ->
                    input.copyTo(os)
                }
            }
        }
        MediaScannerConnection.scanFile(briroRelApplication, arrayOf(file.toString()), arrayOf("image/jpeg"), null)
    }

    /**
     * Marks the run failed, cancels transfer id if given, and emits an event; non-HTTP errors and
     * non-429 codes give failureEvent.
     */
    fun handleError(id: Int? = null, ex: Exception? = null) {
        failed = true
        if (id != null) transferUtility.cancel(id)
        when (ex) {
            is HttpException -> {
                // Only a 429 whose body carries both "title" and "message" emits a rate-limit
                // event. A 429 with a missing or unparsable body emits a failure event instead.
                if (ex.code() == 429) {
                    var rateLimitError: LimitOrderError? = null
                    val errorBody = ex.response()?.errorBody()
                    if (errorBody != null) {
                        try {
                            // getString throws JSONException on a missing key, which leaves
                            // rateLimitError null.
                            val jObjError = JSONObject(errorBody.string())
                            val title: String = jObjError.getString("title")
                            val message: String = jObjError.getString("message")
                            rateLimitError = LimitOrderError(title, message)
                        } catch (ignored: JSONException) {
                        }
                    }
                    if (rateLimitError != null) rateLimitEvent.value = rateLimitError else failureEvent.value = true
                } else {
                    failureEvent.value = true
                }
            }
            else -> {
                failureEvent.value = true
            }
        }
    }

    fun updateProgress(progress: Float? = null) {
        val totalUploadProgress = doneProgress + currentFileProgress
        // Each file adds up to 1, so the total is divided by the number of files. For example,
        // doneProgress 1.0 and currentFileProgress 0.5 with totalCount 3 gives 1.5 / 3 = 0.5.
        val totalProgress = totalUploadProgress / totalCount.toFloat()
        // An explicit progress, as finishOrderJob passes 1f, overrides the computed value.
        progressLiveData.value = progress ?: totalProgress
    }

    fun uploadNext() {
        // Cleared on each call, so an earlier error does not stop finishOrderJob once all files
        // are done.
        failed = false
        // First file that is not yet both stored on Amazon and registered on the server
        val nextFile = uploadFiles.values.firstOrNull {
            !it.uploadedFileOnAmazon || !it.uploadedInfoOnServer
        }
        if (nextFile != null) {
            val order = order
            if (order != null) {
                val (file, uploadedFileOnAmazon, _) = nextFile
                // Files not on Amazon yet are rotated and sent first; stored ones only need the
                // server step.
                if (!uploadedFileOnAmazon) {
                    val callback = UploadCallback(this, order, nextFile)
                    viewModelScope.launch {
                        ImageRotateTask(file, callback)
                    }
                } else if (!nextFile.uploadedInfoOnServer) {
                    val orderId = order.id
                    viewModelScope.launch {
                        PhotoUploadCoroutine(this@UploadViewModel, file, orderId)
                    }
                }
            } else {
                // No order to attach files to: state becomes CANCELLED and cancel fires.
                noOrderEvent.value = true
            }
        } else if (!failed) {
            viewModelScope.launch {
                finishOrderJob(this@UploadViewModel, true)
            }
        }
    }

    /** Upload progress in percent. */
    val progress: LiveData<Int> = progressLiveData.map { (it * 100).toInt() }

    /** Where the upload stands: in progress, then completed (order finished) or failed. */
    val state: LiveData<UploadState> = MediatorLiveData<UploadState>(UploadState.IN_PROGRESS).apply {
        // ORDER_SUCCESS completes; any other value here, such as LimitOrderError, is an error.
        addSource(rateLimitEvent) { event ->
            value = if (event == UploadErrors.ORDER_SUCCESS) UploadState.COMPLETED else UploadState.ERROR
        }
        addSource(failureEvent) { value = UploadState.ERROR }
        addSource(noOrderEvent) { value = UploadState.CANCELLED }
    }

    /** Message of an error to show. */
    val errors: LiveData<String> = MediatorLiveData<String>().apply {
        // Only LimitOrderError values have text; ORDER_SUCCESS adds no message.
        addSource(rateLimitEvent) { event -> (event as? LimitOrderError)?.let { value = it.message } }
        addSource(failureEvent) { value = briroRelApplication.getString(R.string.global_error) }
    }

    /** True once the upload has ended, successfully or not. */
    val complete: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // For example, ERROR or CANCELLED gives true, and the initial IN_PROGRESS gives false.
        addSource(state) { value = it != UploadState.IN_PROGRESS }
    }

    /** True when the upload was given up and the screen may go back. */
    val cancel: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(noOrderEvent) { value = true }
    }

    /**
     * Takes the order being uploaded and its files from the order flow: the data to store the
     * order with, the order if it exists already, the mode, the taken photos and the queued files.
     */
    fun setupRepository(
        orderStore: StoreOrderData?,
        selectedOrder: Order?,
        imageRequest: CaptureMode?,
        photos: List<Any?>,
        uploadQueue: List<Any?>,
        failedUploads: List<Any?>,
    ) {
        orderStore?.let { this.orderStore = it }
        order = selectedOrder
        pendingUpload = imageRequest
        (photos + uploadQueue + failedUploads).forEach { item ->
            val file = when (item) {
                is File -> item
                is LocalImage -> item.file
                is UploadFile -> item.file
                else -> null
            }
            // A passed UploadFile keeps its flags; File and LocalImage start with both false. A
            // later item with the same name replaces the earlier entry.
            if (file != null) uploadFiles[file.name] = (item as? UploadFile) ?: UploadFile(file)
        }
        // Counts distinct names, so duplicates shrink the divisor used by updateProgress.
        totalCount = uploadFiles.size
    }

    /** Starts the upload with [transferUtility]: stores the order first when it has none yet. */
    fun upload(transferUtility: TransferUtility) {
        this.transferUtility = transferUtility
        viewModelScope.launch {
            // Stores the order only when none was given and orderStore was set; otherwise files go
            // to the existing order.
            if (order == null && this@UploadViewModel::orderStore.isInitialized) {
                try {
                    // A response that is not UpdateOrderResponse throws ClassCastException, caught
                    // below as a failure.
                    order = (apiRoutes.storeOrder(orderStore) as UpdateOrderResponse).order
                } catch (e: Exception) {
                    handleError(null, e)
                    return@launch
                }
            }
            // If the order is still null, uploadNext emits noOrderEvent when files remain.
            uploadNext()
        }
    }
}
