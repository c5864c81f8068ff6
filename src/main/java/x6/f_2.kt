package x6

/** A holder of [kind] with [S] and [R] (R: its handler). */
open class f_2(@JvmField val kind: Int, @JvmField val S: Any?, @JvmField val R: Any?)
