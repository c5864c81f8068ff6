package response

/** An error that carries the title and message to show. */
open class ResponseError(val title: String, message: String) : Exception(message)
