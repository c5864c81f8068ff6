package app.text.cursor

import android.view.View

/** Text input state of [view], for its input method manager. */
class SearchState(@JvmField val view: View)
