package app.colorspace

/**
 * Base class of color spaces. A color space is identified by its [name],
 * [id] and [model].
 */
abstract class ColorSpace constructor(
    val name: String,
    val id: Int,
    val model: ColorSpaceId
) {
    init {
        // An empty name throws IllegalArgumentException.
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // Accepted ids run from -1 to 63 inclusive; 64 or -2 throws IllegalArgumentException.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }


    public abstract fun getMinValue(component: Int): Float


    public abstract fun getMaxValue(component: Int): Float

    public open fun isWideGamut(): Boolean {
        return false
    }

    /**
     * Converts the given components and returns the first two results,
     * packed as float bits into the high and low 32 bits.
     * The third result comes from [toLinear].
     */
    public abstract fun packXyz(
        r: Float,
        g: Float,
        b: Float,
    ): Long

    /**
     * Returns the third converted component of the given components.
     *
     * @see [packXyz]
     */
    public abstract fun toLinear(
        r: Float,
        g: Float,
        b: Float,
    ): Float

    /**
     * Builds a packed color in [colorSpace] from the given converted
     * components and alpha.
     */
    public abstract fun transform(
        r: Float,
        g: Float,
        b: Float,
        alpha: Float,
        colorSpace: ColorSpace,
    ): Long

    /**
     * Uses the same three fields as equals, so equal color spaces hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so instances of different subclasses are never
        // equal, even with matching name, id and model.
        if (other == null || javaClass != other.javaClass) return false
        other as ColorSpace
        if (id != other.id) return false
        if (name != other.name) return false
        return model == other.model
    }

    /**
     * Final, so every subclass prints name, id and model in this form.
     */
    final override fun toString() = "$name (id=$id, model=$model)"
}
