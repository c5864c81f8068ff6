package app.camera

/** Event: the order's photo limit would be exceeded by another capture. */
object PhotoLimitReached
