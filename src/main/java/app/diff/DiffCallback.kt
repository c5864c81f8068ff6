package app.diff

/** The shared list item callback: kind 5 image uris, 6 reject images, 7 photo guide items. */
typealias DiffCallback = ralratra.adapter.PlacementDiffCallback
