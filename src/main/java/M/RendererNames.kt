/*
 * Renderer state and its guards: h_2 keeps its flag, GL thread, format and output surface in
 * untyped fields. The checks in i_2 throw IllegalStateException on the wrong init state or the
 * wrong thread.
 */
package M

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/** The renderer's input format. */
enum class f_2 { DEFAULT, YUV }

/** An OpenGL renderer: [R] initialized flag, [T] GL thread, [b0] input format, [c_3] output surface. */
abstract class h_2 {
    @JvmField
    var R: Any = AtomicBoolean(false)

    /**
     * This starts as the constructing thread, so i_2.c passes only there until the field is
     * reassigned.
     */
    @JvmField
    var T: Any = Thread.currentThread()

    @JvmField
    var b0: Any? = f_2.DEFAULT

    @JvmField
    var c_3: Any? = null

    /** Re-creates the program for [surface]. */
    abstract fun q(surface: Any?)

    /** Captures a picture with JPEG [quality] and [rotation], completing [completer]. */
    abstract fun capture(quality: Int, rotation: Int, completer: CallbackToFutureAdapter.Completer<Any?>)
}

/** GL state checks. */
object i_2 {
    /** Checks that [initialized] is [expected]. */
    @JvmStatic
    fun d(initialized: AtomicBoolean, expected: Boolean) {
        // With expected true the renderer must be initialized, and with false it must not be yet;
        // the message names the rule that was broken.
        check(initialized.get() == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }
    }

    /** Checks that the current thread is [glThread]. */
    @JvmStatic
    fun c(glThread: Thread) {
        check(Thread.currentThread() === glThread) { "Method call must be called on the GL thread." }
    }
}
