/*
 * Turns any Throwable into an AppError with a title and a message to display. An AppError is
 * returned unchanged. For an HTTP error, the error body is parsed as BaseResponse with the
 * Retrofit converter from the global Koin container. Its title and message go through
 * getLocalizedString, with the general error strings as fallbacks. Other ResponseErrors are
 * copied, and any other Throwable gets an empty title.
 */
package errors

import android.content.Context
import app.util.getLocalizedString
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.BaseResponse
import org.koin.core.context.GlobalContext
import response.ResponseError
import retrofit2.HttpException
import retrofit2.Retrofit

/** The error a state screen shows (its state's `error`): a title and a message. */
class AppError(title: String, message: String) : ResponseError(title, message) {
    companion object {
        /**
         * [error] as the app's error, as BaseViewModel.handleError reads it: an HTTP error takes the
         * title and message of the API's BaseResponse body (or the general error texts); another
         * error keeps its own title and message, as ResultWrapper.toApiError does.
         */
        @JvmStatic
        fun from(error: Throwable): AppError = when (error) {
            is AppError -> error
            is HttpException -> {
                // Requires Koin to be started with a Context and a Retrofit instance, because both
                // are looked up here.
                val koin = GlobalContext.get()
                val context = koin.get<Context>()
                val body = try {
                    error.response()?.errorBody()?.let {
                        koin.get<Retrofit>().responseBodyConverter<BaseResponse>(BaseResponse::class.java, arrayOf()).convert(it)
                    }
                } catch (e: Exception) {
                    // An unreadable body gives null, so both texts fall back to the general error
                    // strings.
                    null
                }
                AppError(
                    context.getLocalizedString(body?.title, context.getString(R.string.general_error_title)),
                    context.getLocalizedString(body?.message, context.getString(R.string.general_error))
                )
            }
            is ResponseError -> AppError(error.title, error.message ?: "")
            else -> AppError("", error.message ?: "")
        }
    }
}
