package callbacks

/** ActionMode.Callback of the action bar (appcompat). */
typealias ActionModeCallback = androidx.appcompat.view.ActionMode.Callback

/** A composable content slot passed through compiled code (a (Composer, Int) function). */
typealias ContentSlot = Any
