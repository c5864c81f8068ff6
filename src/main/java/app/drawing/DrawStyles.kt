package app.drawing

import androidx.compose.ui.graphics.drawscope.Stroke

/** Compose's DrawStyle (the fill or stroke of a drawn text, PaintStyleSpan). */
typealias PaintStyle = androidx.compose.ui.graphics.drawscope.DrawStyle

/** Compose's Stroke. */
typealias StrokeStyle = Stroke

/** The stroke's width in pixels. */
val Stroke.strokeWidth: Float
    get() = width

/** The stroke's miter limit. */
val Stroke.strokeMiter: Float
    get() = miter
