/*
 * Short names in package belrito for the photo-guide classes; BelriToImageItem is the same class
 * as BelriToItem.
 */
package belrito

/** Photo-guide classes live in app.belrito. */
typealias BelriToItem = app.belrito.BelriToItem

typealias BelriToImageItem = app.belrito.BelriToItem

/** The "add an extra image" button cell. */
typealias BelriToAddImageItem = app.belrito.SubmitFileToServerJob

typealias BelriToViewModel = app.belrito.GuideViewModel

/** Grid spacing of the checklist: [spacing] pixels around each cell. */
class BelriToSpacing(val spacing: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: android.view.View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        // Each side gets half the spacing. With 16, every side gets 8, so neighbouring cells sit
        // 16 apart but only 8 from the grid edge; odd values round down.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
    }
}
