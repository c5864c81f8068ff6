package navhost

/** Packs [x] and [y] as Float bits in one Long (x high, y low). */
fun NavControllerFinder.offsetOf(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
