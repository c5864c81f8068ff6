/*
 * Finds the line and horizontal position of a text offset, with upstream affinity. lineForOffset
 * moves an offset that sits exactly at a line start back to the previous line when upstream is
 * set. TextLayoutHolder uses that to place the caret at the end edge of the previous line.
 */
package app.text.layout

import android.text.Layout

/** Line lookups on an Android text layout. */
object LayoutHelper {
    /**
     * The line of [offset]; with [upstream] an offset at the start of a line (other than the
     * first) belongs to the end of the line before it.
     */
    @JvmStatic
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        if (upstream && line > 0 && offset == layout.getLineStart(line)) return line - 1
        return line
    }
}

/** An Android text layout with the position lookups a cursor needs. */
class TextLayoutHolder(@JvmField val layout: Layout) {
    fun lineEnd(line: Int): Int = layout.getLineEnd(line)

    fun primaryHorizontal(offset: Int, upstream: Boolean): Float =
        lineEdge(offset, upstream) ?: layout.getPrimaryHorizontal(offset)

    fun secondaryHorizontal(offset: Int, upstream: Boolean): Float =
        lineEdge(offset, upstream) ?: layout.getSecondaryHorizontal(offset)

    /** For an upstream offset at a line start: the end edge of the line before it, else null. */
    private fun lineEdge(offset: Int, upstream: Boolean): Float? {
        val line = LayoutHelper.lineForOffset(layout, offset, upstream)
        // An unchanged line means there is no upstream shift, so the layout's own horizontal is
        // used.
        if (line == layout.getLineForOffset(offset)) return null
        // The end edge of a right-to-left paragraph is its left side, and the end edge of a
        // left-to-right paragraph is its right side.
        return if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT) {
            layout.getLineLeft(line)
        } else {
            layout.getLineRight(line)
        }
    }
}
