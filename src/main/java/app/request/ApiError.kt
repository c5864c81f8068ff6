package app.request

/** An error to show, with its title and message. */
typealias ApiError = response.ResponseError
