/*
 * Types that camera surface requests, use cases and CameraX initialization pass between each
 * other. u_2 runs a w_2's initInternal for a context and reports the outcome through a
 * CallbackToFutureAdapter completer, so the matching future completes when initialization ends.
 * G_2 is an AsyncFunction step in a future chain that yields the next future. The node field e of
 * y0_2 starts null and is set after construction.
 */
package B

import android.content.Context
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** Told when a surface request's transformation info changes. */
fun interface A0_2 {
    fun c(info: k_2)
}

/** A surface transformation update: [d] whether the output is mirrored for the front camera. */
class k_2(@JvmField val d: Boolean)

/** The output check of a surface request ([a]: whether the request wants YUV output). */
fun interface SurfaceOutputCheck {
    fun a(): Boolean
}

/** A request for a surface: [c] its output check; [a] provides [surface] and reports the result. */
abstract class B0_2(@JvmField val c: SurfaceOutputCheck) {
    abstract fun a(surface: Surface, executor: Executor, resultListener: Consumer<Any?>)
}

/** A focus and metering action. */
open class D_2

/** A use case bound to the camera. */
open class r0_2

/** A release step of a capture session. */
fun interface x0_2 {
    fun a()
}

/** A CameraX instance: [d] its camera executor; [initInternal] initializes it for a context. */
abstract class w_2(@JvmField val d: Executor) {
    abstract fun initInternal(context: Context)

    /** The future of this instance's initialization. */
    abstract fun initializeFuture(): ListenableFuture<Any?>
}

/** Initializes [cameraX] for [context] on [executor] and completes [completer] ([kind] 1). */
class u_2(
    private val cameraX: w_2,
    private val context: Context,
    private val executor: Executor,
    private val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val startTime: Long
) : Runnable {
    override fun run() {
        try {
            // Any Exception from initialization fails the completer's future instead of escaping
            // run. The future succeeds with null only when initInternal returns normally.
            cameraX.initInternal(context)
            completer.set(null)
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}

/** An async step ([kind] 10) that runs [e], a function giving the next future, on each input. */
class G_2(@JvmField val e: Any?, @JvmField val kind: Int) : androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val step = e
        // A function stored in e is called without the input, and its future becomes the next
        // step. Any other e passes the input on unchanged, wrapped by F.l_2.c in a future that is
        // already done.
        return if (step is Function0<*>) step.invoke() as ListenableFuture<Any?> else F.l_2.c(input)
    }
}

/** A pipeline holder: [e] its processing node. */
class y0_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Int,
    @JvmField val f: Boolean
) {
    @JvmField
    var e: Any? = null
}
