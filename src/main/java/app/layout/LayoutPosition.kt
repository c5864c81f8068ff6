package app.layout

/** Stand-in for Compose's TextLayoutResult/position a selection is computed against. */
interface LayoutPosition
