package response

/** An HTTP error answer of the API: its status code, with the title and message read from its body. */
class HttpError(val code: Int, message: String, title: String) : ResponseError(title, message)
