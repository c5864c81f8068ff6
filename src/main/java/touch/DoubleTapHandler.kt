/*
 * A callback, usable as a lambda, that takes the tap's x and y.
 */
package touch

/**
 * Told of a double tap on a zoomable image (R.DoubleTapListener holds one; it consumes the double
 * tap without calling it).
 */
fun interface DoubleTapHandler {
    fun onDoubleTap(x: Float, y: Float)
}
