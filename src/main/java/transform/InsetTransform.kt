package transform

/** The draw scope's transform, which painters inset while drawing. */
typealias InsetTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
