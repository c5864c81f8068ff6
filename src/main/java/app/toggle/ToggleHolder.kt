package app.toggle

import androidx.compose.runtime.MutableState

/** Holds an on/off snapshot state. */
class ToggleHolder(@JvmField val isEnabled: MutableState<Any?>)
