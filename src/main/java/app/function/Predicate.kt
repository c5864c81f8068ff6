package app.function

/** A test on one element: true keeps (or selects) it. */
typealias Predicate = (Any?) -> Boolean
