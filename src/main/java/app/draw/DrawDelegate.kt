package app.draw

import unit.Density

/**
 * Holds the draw result defined for the owning node; density values are read from [owner].
 */
class DrawDelegate : Density {
    /**
     * Stays on StoreOrderContinuation.INSTANCE until ContentDrawNode's init sets itself as owner.
     */
    var owner: DrawOwner = StoreOrderContinuation.INSTANCE

    var drawResult: StoreFactory? = null

    override fun getDensity(): Float = this.owner.getDensity().getDensity()

    override fun getFontScale(): Float = this.owner.getDensity().getFontScale()

    fun defineDrawResult(
        function: (Any?) -> Any?
    ): StoreFactory {
        // Replaces any earlier result, so the last call wins.
        drawResult = StoreFactory().also { result -> result.drawBlock = function }
        return drawResult!!
    }
}
