/*
 * Runs a suspending block and passes any Exception it throws to onFailure, after ResultWrapper
 * converts it to an ApiError.
 */
package app.gallery

import com.bumptech.glide.ResultWrapper
import app.request.ApiError

class RunCatchingTask(
    private val block: suspend () -> Unit,
    private val onFailure: (ApiError) -> Unit
) {
    suspend fun execute() {
        try {
            block()
        } catch (ex: Exception) {
            onFailure(ResultWrapper.toApiError(ex))
        }
    }
}
