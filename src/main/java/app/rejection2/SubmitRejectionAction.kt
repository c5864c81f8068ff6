/*
 * Builds one rejection entry per page from its image id and selected reason ids, each with empty
 * custom text, and sends it for the order. RejectionSubmitted is emitted only once that call
 * returns.
 */
package app.rejection2

import com.prividex.brirorel.api.model.RejectImagesRequest

internal suspend fun RejectionViewModel.submitRejectionAction() {
    val request = (currentData as RejectionState).pages.map { page ->
        RejectImagesRequest.Reject(
            orderFileId = page.image.id,
            rejectionReasons = page.selectedIds.map { key ->
                RejectImagesRequest.RejectionReason(id = key, customEntry = "")
            }
        )
    }.let { RejectImagesRequest(it) }
    apiRoutes.rejectOrderImages(orderId, request)
        .also {
            eventFlow.tryEmit(RejectionSubmitted)
        }
}
