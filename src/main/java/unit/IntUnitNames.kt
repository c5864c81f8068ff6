/*
 * Local names for Compose's packed integer offset and size value classes.
 */
package unit

/** Compose integer offset and size, pointed at the real classes. */
typealias IntOffset = androidx.compose.ui.unit.IntOffset

typealias IntSize = androidx.compose.ui.unit.IntSize
