package graphics.brush

import graphics.source.RotationSource

/** [source] rotated by [degrees]. */
class Rotated2D(@JvmField val source: RotationSource, @JvmField val degrees: Float)
