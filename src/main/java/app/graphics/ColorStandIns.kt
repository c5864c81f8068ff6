/*
 * Reads a colour as a packed Long, either from a source's getResolvedSize or from a holder's value
 * field.
 */
package app.graphics

/** Stand-in for Compose's ColorProducer: the colour, packed in a Long (16L = unspecified). */
interface ColorSource {
    fun getResolvedSize(): Long
}

/** Stand-in for a packed Compose Color read through [value]. */
class ColorValue(@JvmField val value: Long)
