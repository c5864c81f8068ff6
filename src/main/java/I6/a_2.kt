package I6

/** A library name and version of the user agent. */
data class a_2(@JvmField val name: String, @JvmField val version: String)
