package app.order.upload

/** Outcome events of an upload besides plain failures. */
enum class UploadErrors {
    /** The order was finished on the server after all its photos were uploaded. */
    ORDER_SUCCESS,
}
