package app.state

/** The empty state. */
object Empty {
    @JvmField
    val INSTANCE: Empty = this
}
