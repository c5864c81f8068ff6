/*
 * Requests return a Result; Result2 and ApiResult are the same type and can be used
 * interchangeably.
 */
package app.auth.response

/** The outcome of an API request: [Success] or [Failure]. */
sealed class Result

/** Other names of [Result] that callers use. */
typealias Result2 = Result
typealias ApiResult = Result
