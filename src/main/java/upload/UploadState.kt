/*
 * Four upload statuses: in progress, completed, failed or cancelled.
 */
package upload

/** Where the upload of an order's photos stands. */
enum class UploadState {
    IN_PROGRESS,
    COMPLETED,
    ERROR,
    CANCELLED,
}
