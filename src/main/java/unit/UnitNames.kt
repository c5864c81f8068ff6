package unit

/** Compose UI unit names, pointed at the real classes. */
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

typealias Density = androidx.compose.ui.unit.Density
