package G

/** A zoom state (ratio). */
class b_2(@JvmField val a: Float)
