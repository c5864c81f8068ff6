package app.request

/** Progress of one request: loading, then its [items] or its [error]. */
data class RequestState<T>(
    val isLoading: Boolean = false,
    val items: T? = null,
    val error: ApiError? = null,
)
