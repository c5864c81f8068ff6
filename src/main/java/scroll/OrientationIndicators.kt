package scroll

/** The indicator of an orientation: its name. */
fun Orientation.createOrientationIndicator(): Any = name
