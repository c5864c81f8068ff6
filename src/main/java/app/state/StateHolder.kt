package app.state

import androidx.compose.runtime.MutableState

/** Holds one snapshot state. */
class StateHolder(@JvmField val state: MutableState<Any?>)
