package app.text.cursor

import android.view.View

/** Text input state of a focused [view], for its input connection. */
class FocusState(@JvmField val view: View)
