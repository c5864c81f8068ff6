/*
 * Defines the chromatic adaptation matrices and a colour transform for converting a colour space
 * to itself.
 */
package app.colorspace

/** Chromatic adaptation methods, by their XYZ-to-cone-response matrix (column major). */
enum class Adaptation(val transform: FloatArray) {
    Bradford(
        floatArrayOf(
            0.8951f, -0.7502f, 0.0389f,
            0.2664f, 1.7135f, -0.0685f,
            -0.1614f, 0.0367f, 1.0296f
        )
    );

    /** Same as [transform]. */
    val matrix: FloatArray get() = transform
}

/** The adaptation methods as the connector names them. */
typealias AdaptationMethod = Adaptation

/** A transform between a colour space and itself: colours pass through unchanged. */
class IdentityTransform(
    source: ColorSpace,
    destination: ColorSpace,
    intent: Int
) : ColorTransform(source, destination, destination, null) {
    /**
     * The packed colour is returned as it is; the intent passed to the constructor is not used.
     */
    override fun transform(color: Long): Long = color
}
