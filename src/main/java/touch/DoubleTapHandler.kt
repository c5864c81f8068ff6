package touch

/**
 * Told of a double tap on a zoomable image (R.DoubleTapListener holds one and calls it with the
 * tap's position).
 */
fun interface DoubleTapHandler {
    fun onDoubleTap(x: Float, y: Float)
}
