package graphics.source

/** A source of a rotation (degrees). */
interface RotationSource
