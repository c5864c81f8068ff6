package app.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import okhttp3.OkHttpClient as H_2
import okhttp3.Request.Builder as K_2
import okhttp3.Request as L_2
import okhttp3.Response as S_2
import okhttp3.ResponseBody as W_2
import okhttp3.CacheControl as h_2
import app.ui.callbacks.CallbackDispatcher
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.BaseResponse
import app.gallery.MediaUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.auth.response.ApiResult
import app.auth.response.Failure
import response.HttpError
import app.auth.response.Success
import retrofit2.Converter
import retrofit2.HttpException

/**
 * Base class for ViewModels that run an API request, publish its result,
 * handle errors and provide refresh logic and image downloading.
 */
abstract class BaseViewModel(
    application: Application,
) :
    KoinViewModel(application) {

    // LiveData to communicate results to the UI
    val responseLiveData = MutableLiveData<Success>()

    // The core networking function that subclasses MUST implement.
    // This defines what kind of API call is being made.
    abstract suspend fun request(): ApiResult

    // Default success handling. Posts the result to the LiveData.
    // Can be overridden by subclasses (like UserDataViewModel).
    open fun handleSuccess(success: Success) {
        responseLiveData.value = success
    }

    // Centralized error handling logic.
    fun handleError(failure: Failure) {
        val exception = failure.exception

        // Only HttpException is rewritten into an HttpError; every other failure reaches
        // eventState as the original exception.
        val error: Exception = when (exception) {
            is HttpException -> {
                val converter: Converter<W_2, BaseResponse> =
                    retrofit.responseBodyConverter(
                        BaseResponse::class.java,
                        arrayOf()
                    )

                // A null response or null error body skips parsing and falls back to the generic
                // title and message with the HTTP status code.
                val errorBody = exception.response()?.errorBody()

                if (errorBody != null) {
                    // Try parsing the standard error response
                    try {
                        // Any exception from conversion, including a malformed body, is caught
                        // below and still yields an HttpError with the same status code.
                        val errorResponse = converter.convert(errorBody)
                        val code = exception.code()
                        // The server title is used as a localization key; the field errors are
                        // appended only to the message, never to the title.
                        val title = buildMessage(
                            errorResponse?.title,
                            briroRelApplication.getString(R.string.general_error_title),
                            null
                        )
                        val message = buildMessage(
                            errorResponse?.message,
                            briroRelApplication.getString(R.string.general_error),
                            errorResponse?.errors
                        )
                        HttpError(code, message, title)
                    } catch (e: Exception) {
                        // Parsing failed, fall back to generic HTTP error
                        HttpError(
                            exception.code(),
                            briroRelApplication.getString(R.string.general_error),
                            briroRelApplication.getString(R.string.general_error_title)
                        )
                    }
                } else {
                    // Fallback for HTTP errors without a body
                    HttpError(
                        exception.code(),
                        briroRelApplication.getString(R.string.general_error),
                        briroRelApplication.getString(R.string.general_error_title)
                    )
                }
            }

            // All other errors are passed on unchanged
            else -> exception
        }

        eventState.postValue(error)
    }

    /**
     * Refreshes the data source if there is a next page available.
     *
     * @param showLoader Whether to show the loading spinner while refreshing.
     */
    fun refreshIfNeeded(showLoader: Boolean = true) {
        // When currentPage + 1 exceeds pageLimit, nothing runs, the loader is not shown and the
        // refresh_order flag stays as it is.
        if (hasNextPage()) {
            val asyncResult = CallbackDispatcher(this, 14)
            viewModelScope.launch(Dispatchers.Main) {
                // The loader is hidden in finally even when showLoader is false, so an unrelated
                // spinner can be cleared here.
                if (showLoader) loadingState.setValue(true)
                try {
                    val result = request()
                    when (result) {
                        is Success -> {
                            // The callback runs before handleSuccess, so it sees the result before
                            // the LiveData observers do.
                            asyncResult.invoke(result)
                            handleSuccess(result)
                        }
                        is Failure -> handleError(result)
                    }
                } catch (e: Exception) { // Catch any unexpected error
                    handleError(Failure(e))
                } finally {
                    loadingState.value = false
                }
                // The flag is cleared after success, failure and unexpected exceptions alike,
                // because it follows the try block.
                repository.put(false, "refresh_order")
            }
        }
    }

    fun fetchData(silent: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            // With silent set the loader is neither shown nor hidden.
            if (!silent) loadingState.value = true
            try {
                when (val result = request()) {
                    is Success -> handleSuccess(result)
                    is Failure -> handleError(result)
                }
            } catch (e: Exception) { // Catch any unexpected error
                handleError(Failure(e))
            } finally {
                if (!silent) loadingState.setValue(false)
            }
            repository.put(false, "refresh_order")
        }
    }

    /**
     * Downloads an image from a URL and saves it to a temporary file.
     *
     * @param okHttpClient The client used for the download.
     * @param imageUrl The URL of the image to download.
     * @return A file object pointing to the downloaded image.
     */
    suspend fun downloadImage(
        okHttpClient: H_2,
        imageUrl: String
    ): File =
        withContext(Dispatchers.IO) {
            val requestBuilder = K_2()
            requestBuilder.url(imageUrl)
            // Apply the cache policy; an empty policy removes the header
            val cacheControl = h_2.FORCE_NETWORK.toString()
            if (cacheControl.isEmpty()) {
                requestBuilder.removeHeader("Cache-Control")
            } else {
                requestBuilder.header("Cache-Control", cacheControl)
            }
            val request: L_2 = requestBuilder.build()
            val response: S_2 = okHttpClient.newCall(request).execute()

            response.use {
                // A non-success response throws before any temp file is created, so a failed
                // download leaves no file behind.
                if (!it.isSuccessful) {
                    throw IOException("Failed to download image: ${it.code}")
                }

                val file =
                    File.createTempFile("brirorel_temp_image_${System.currentTimeMillis()}", ".jpg")

                // The whole body is read into memory before writing, so a large image is held in
                // full at once.
                val bytes = it.body?.bytes() ?: throw IOException("Empty response body")
                file.writeBytes(bytes)

                file
            }
        }

    fun buildMessage(
        code: String?,
        defaultMessage: String,
        errors: Any?
    ): String {
        var finalMessage = code?.let {
            MediaUtils.getLocalizedString(application.applicationContext, it, defaultMessage)
        } ?: defaultMessage

        // Without an errors list, only the localized message or default is returned, with no
        // blank-line separator.
        if (errors is List<*>) {
            // Only string entries are appended, one per line
            val validErrors = errors
                .filterIsInstance<String>()


            // An errors list with no strings still appends two newlines to the message.
            finalMessage += "\n\n" + validErrors.joinToString(separator = "\n") {
                MediaUtils.getLocalizedString(application.applicationContext, it, defaultMessage)
                    ?: defaultMessage
            }
        }
        return finalMessage
    }

    companion object {
        /** fetchData as the Java bindings call it (the trailing mask selects the defaults). */
        @JvmStatic
        fun submit(viewModel: BaseViewModel, silent: Boolean, mask: Int) = viewModel.fetchData(silent)

        /** fetchData as the bindings call it (the trailing mask selects the defaults). */
        @JvmStatic
        fun fetchData(viewModel: BaseViewModel, silent: Boolean, mask: Int) = viewModel.fetchData(silent)
    }
}
