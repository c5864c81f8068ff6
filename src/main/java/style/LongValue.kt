package style

/** Stand-in for a holder of a packed Long value (a Compose Color read by a ColorProducer). */
class LongValue(@JvmField val value: Long)
