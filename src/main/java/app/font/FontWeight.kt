/*
 * Wraps a font weight number that must lie in 1..1000, checked when the object is built. Ordering,
 * equality and hash code all use only that number, so two separately built objects with the same
 * weight are equal. The companion object provides named weights, plus aliases that point to the
 * same objects.
 */
package app.font

class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // For example, FontWeight(0) or FontWeight(1001) throws IllegalArgumentException before
        // the object exists.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. " +
                "Current value: $weight" }
    }

    fun compareWeight(other: FontWeight) = weight.compareTo(other.weight)

    override fun compareTo(other: FontWeight) = compareWeight(other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    /**
     * Returning the weight itself matches equals: equal weights always give equal hashes.
     */
    override fun hashCode(): Int = weight

    override fun toString() = "FontWeight(weight=$weight)"

    companion object {

        val NORMAL = FontWeight(400)

        val MEDIUM = FontWeight(500)

        val SEMI_BOLD = FontWeight(600)

        val BOLD = FontWeight(700)

        /**
         * These aliases are the same instances, so REGULAR === NORMAL holds.
         */
        val REGULAR = NORMAL
        val PREFERRED_MEDIUM = MEDIUM
        val DEMI_BOLD = SEMI_BOLD

        // The 400 to 700 entries are the same instances as the named weights above.
        val ALL_WEIGHTS =
            listOf(
                FontWeight(100),
                FontWeight(200),
                FontWeight(300),
                REGULAR,
                PREFERRED_MEDIUM,
                DEMI_BOLD,
                BOLD,
                FontWeight(800),
                FontWeight(900)
            )
    }
}
