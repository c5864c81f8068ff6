/*
 * Exposes DEFAULT, one plain object created once and shared by every caller.
 */
package app.conversion

/** Default two-way converter of animated values. */
object Converters {
    @JvmField
    val DEFAULT: Any = Any()
}
