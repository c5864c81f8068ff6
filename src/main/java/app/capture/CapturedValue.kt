package app.capture

/** A value captured by a lambda and handed back as is. */
class CapturedValue(@JvmField val value: Any?)
