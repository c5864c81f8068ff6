/*
 * Capture config types: options are looked up through M_2.Options with the string keys in its
 * companion. The close method of U_2 does nothing unless overridden, and T_2 keeps the surface
 * that was closed.
 */
package androidx.camera.core.impl

/** A capture request's configuration: [b] its options. */
class M_2(@JvmField val b: Options) {
    /** Options read by key ([f] throws IllegalArgumentException for a missing one). */
    fun interface Options {
        fun f(option: Any?): Any?
    }

    companion object {
        /** The JPEG quality option. */
        @JvmField
        val j: Any = "camerax.core.captureConfig.jpegQuality"

        /** The rotation option. */
        @JvmField
        val i: Any = "camerax.core.captureConfig.rotation"
    }
}

/** A surface that can be closed ([a] closes it). */
open class U_2 {
    /**
     * It is empty by default, and subclasses supply the actual closing.
     */
    open fun a() {
    }
}

/** A surface that was closed while still needed (SurfaceClosedException). */
class T_2(message: String, @JvmField val deferrableSurface: U_2) : Exception(message)

/** Receives values (an observer). */
fun interface b0_2 {
    fun f(value: c0)
}

/** A value an observer receives. */
typealias c0 = Any?
