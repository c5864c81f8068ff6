package app.dispatch

/**
 * Checked exception whose constructors only forward message and cause.
 */
class MessageException : Exception {
    constructor() : super()

    constructor(message: String?) : super(message)

    // The code does not change the resulting exception.
    constructor(message: String, code: Int) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
