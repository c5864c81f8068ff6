package app.colorspace

// op 0 clamps the input before the EOTF; any other op clamps the OETF output.
class RgbClampFunction(
    private val colorSpace: RgbColorSpace,
    private val op: Int
) : Function1<Double, Double> {

    /**
     * Bounds are the color space's min and max widened to Double. A NaN value passes through
     * unclamped.
     */
    override fun invoke(p1: Double): Double = when (op) {
        0 -> colorSpace.eotf.transfer(
            p1.coerceIn(colorSpace.min.toDouble(), colorSpace.max.toDouble())
        )

        else -> colorSpace.oetf.transfer(p1)
            .coerceIn(colorSpace.min.toDouble(), colorSpace.max.toDouble())
    }
}
