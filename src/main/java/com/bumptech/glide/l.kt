/*
 * Runs a suspending call and mirrors its progress in a RequestState flow: first loading, then the
 * items, or an error, while coroutine cancellation still propagates.
 */
package com.bumptech.glide

import app.request.RequestState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import response.ResponseError

/**
 * Runs [block] while its progress is tracked in this flow: loading first, then the result as items
 * or the failure as error.
 */
suspend fun <T> MutableStateFlow<RequestState<T>>.l(block: suspend () -> T) {
    // Clearing error here means a retry drops the old failure as soon as it starts loading.
    value = value.copy(isLoading = true, error = null)
    value = try {
        value.copy(isLoading = false, items = block())
    } catch (e: CancellationException) {
        // Rethrown before the generic catch so that a cancelled coroutine ends instead of being
        // recorded as a failure.
        throw e
    } catch (e: Exception) {
        // A ResponseError is kept as it is; any other exception is wrapped with an empty first
        // argument and its message, or an empty string when it has none.
        value.copy(isLoading = false, error = e as? ResponseError ?: ResponseError("", e.message ?: ""))
    }
}
