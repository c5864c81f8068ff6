package app.text.cursor

/** A suspending function from one float to another (a scroll delta to the amount consumed). */
typealias FloatSuspendFunction = suspend (Float) -> Float
