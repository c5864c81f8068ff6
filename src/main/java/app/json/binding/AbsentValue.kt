package app.json.binding

/** Marks a constructor argument slot that no JSON value filled. */
@JvmField
internal val ABSENT_VALUE: Any = Any()
