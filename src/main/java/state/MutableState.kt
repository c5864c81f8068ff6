package state

/** Compose snapshot state. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
