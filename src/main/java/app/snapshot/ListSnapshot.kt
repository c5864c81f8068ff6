package app.snapshot

/** A mutable working copy of a list, built from it and turned back into one. */
typealias ListSnapshot<E> = MutableList<E>
