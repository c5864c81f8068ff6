package app.geometry

/** The x of a packed position (high 32 bits as Float bits). */
fun PackedPosition.Companion.x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
