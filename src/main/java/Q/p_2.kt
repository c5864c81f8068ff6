package Q

/** A texture view preview: [h] its surface request. */
class p_2(@JvmField val h: B.B0_2)
