/*
 * Immutable screen state for rejecting images page by page, with current-page values computed once
 * at construction.
 */
package app.rejection2

import com.prividex.brirorel.api.model.RejectReason

data class RejectionState(
    val pageIndex: Int,
    val rejectReasons: List<RejectReason>,
    val pages: List<PageItem>
) {
    /**
     * pageIndex must lie within pages, so an empty pages list throws here.
     */
    val currentPage = pages[pageIndex]
    val isLastPage = pageIndex + 1 == pages.size
    val hasSelection = currentPage.selectedIds.isNotEmpty()

    override fun toString() = "State(pageIndex=$pageIndex, rejectReasons=$rejectReasons, pages=$pages)"
}
