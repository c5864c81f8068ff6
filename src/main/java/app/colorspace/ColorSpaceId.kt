/*
 * Names colour models by their component count. The private constructor leaves Srgb as the only
 * instance, and referenceModel refers to that same object.
 */
package app.colorspace

/** The color model of a [ColorSpace] (RGB, XYZ, Lab or CMYK), by its number of components. */
class ColorSpaceId private constructor(val componentCount: Int, private val label: String) {
    override fun toString(): String = label

    companion object {
        /** The RGB model, shared by sRGB and every other RGB space. */
        @JvmField
        val Srgb = ColorSpaceId(3, "Rgb")

        /** Connectors adapt spaces of this model to the D50 reference white. */
        @JvmField
        val referenceModel = Srgb

        /**
         * ColorSpaceId is not a data class, so this compares references.
         */
        @JvmStatic
        fun isSame(a: ColorSpaceId, b: ColorSpaceId): Boolean = a == b
    }
}
