/*
 * Approves an order on the server by sending UpdateStatusData(true) for the given id, using the
 * view model's routes, loading state and error handling.
 */
package app.order

import app.auth.response.Failure
import app.auth.response.Result2
import app.auth.response.Success
import com.prividex.brirorel.api.model.UpdateStatusData

class UpdateStatusCoroutine(
    private val instance: OrderViewModel,
    private val orderId: Int
) {
    suspend operator fun invoke() {
        instance.apply {
            loadingState.value = true
            val response: Result2 = try {
                Success(
                    getApiRoutes().updateStatus(
                        orderId,
                        UpdateStatusData(true)
                    )
                )
            } catch (e: Exception) {
                Failure(e)
            }
            when (response) {
                is Success -> {
                    // Setting imageStore is the only success signal; failures go to handleError
                    // instead.
                    imageStore.value = Unit
                }
                is Failure -> {
                    handleError(response)
                }
            }
            // Loading clears after either outcome.
            loadingState.value = false
        }
    }
}
