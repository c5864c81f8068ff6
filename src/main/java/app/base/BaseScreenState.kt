/*
 * Immutable snapshot of a screen's loading flag, API error and payload.
 */
package app.base

import app.request.ApiError

data class BaseScreenState(
    val isLoading: Boolean,
    val error: ApiError?,
    val state: Any?
)
