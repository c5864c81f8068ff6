package modes

/** The appcompat action mode. */
typealias ActionMode = androidx.appcompat.view.ActionMode
