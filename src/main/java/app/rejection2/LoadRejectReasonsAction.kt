/*
 * Fetches reject reasons from the API and returns the response's data payload.
 */
package app.rejection2

internal suspend fun RejectionViewModel.loadRejectReasonsAction() =
    apiRoutes.rejectReasons().data
