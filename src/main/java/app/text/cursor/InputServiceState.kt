package app.text.cursor

/** Text input service state of the view [e], for its input method manager. */
class InputServiceState(@JvmField val e: Any?)
