/*
 * Three toolbar title sizes, each carrying its text size in sp.
 */
package toolbar

/** Size of a screen's toolbar title: the text size in sp the title is shown with. */
enum class ToolbarType(val titleSizeSp: Float) {
    SMALL(16f),
    MEDIUM(20f),
    LARGE(28f),
}

/**
 * A second name for the same enum.
 */
typealias ToolbarTitleSize = ToolbarType
