package app.ui.diff

/** The shared list item callback: kind 1 vehicles, 2 shops, 3 orders, 4 templates. */
typealias ItemDiffCallback = ralratra.adapter.PlacementDiffCallback
