package app.theme

/** Colours of the Compose screens. */
typealias BrushColors = theme.BrushColors
