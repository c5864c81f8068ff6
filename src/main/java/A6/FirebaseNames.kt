package A6

/** A user agent value of [c] (21 target SDK, 22 min SDK, 23 device form, other: installer). */
class i_2(@JvmField val c: Int)

/** Firebase common values. */
object FirebaseCommonRegistrar {
    /** [value] safe for a user agent (spaces and slashes as underscores). */
    @JvmStatic
    fun a(value: String): String = value.replace(' ', '_').replace('/', '_')
}
