package drawscope

/** Compose's DrawScope. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
