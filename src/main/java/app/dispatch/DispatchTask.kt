/*
 * Runs one of many small camera, rendering, threading and dependency jobs, chosen by the integer
 * kind and applied to target and payload after casting them to the types that kind expects.
 * Capture kinds 4 to 7 act on a pending session's closed flag, result future and callbacks, and
 * kinds 5 and 7 post another DispatchTask (kinds 10 and 9) onto the callbacks' executor, so one
 * task can lead to a second one. Stream kinds share per-stream state such as inputCount, the
 * renderer and outputSurfaces. Any kind not matched falls to the last branch.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import capture.Controller
import capture.Delivery
import capture.Handler
import capture.Pending
import capture.Session
import com.prividex.brirorel.main.order.camera.CameraFragment
import common.Action
import components.OptionalProvider
import components.Sink
import core.NavControllerFinder
import dualeffects.DualStream
import dualeffects.DualTexture
import effects.Listener
import effects.Request
import effects.Stream
import effects.Texture
import executors.TaskCompletion
import executors.ThreadConfig
import fonts.Applier
import futures.Completer
import futures.Setter
import futures.Task
import gl.Threads
import helpers.BundleHelper
import host.BackDispatcher
import host.HostActivity
import inject.Provider
import logging.Logger
import lookup.Mapper
import lookup.Source
import observers.DispatcherObserver
import preview.Holder
import registry.Registrar
import results.CaptureResult
import state.StateHolder
import surfaceops.CloseListener
import tasks.TaskHolder
import ui.FragmentTask
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small jobs, chosen by [kind], on [target] with [payload].
 */
class DispatchTask(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val payload: Any?) : Runnable {
    /**
     * The casts are unchecked against kind, so a target or payload of the wrong type for its kind
     * fails at the cast before any work is done.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0 and 2 both pass target to the payload's f and differ only in the type
                // target is cast to.
                val captureResult = target as CaptureResult
                (payload as androidx.camera.core.impl.b0_2).f(captureResult)
            }
            // The safe call lets payload be null, but target must be present.
            1 -> {
                (target as Releasable).release()
                (payload as Releasable?)?.release()
            }
            2 -> {
                val snapshot = target as StateSnapshot
                (payload as androidx.camera.core.impl.b0_2).f(snapshot)
            }
            3 -> (target as EventSink).onEvent(payload as SurfaceRequest)
            4 -> {
                // If the session is already closed, nobody will receive the image, so it is closed
                // here instead of being delivered.
                val session = (target as Pending).session
                NavControllerFinder.checkMainThread()
                if (session.closed) {
                    (payload as CapturedImage).close()
                } else {
                    // The message states the order this path needs: the session's result future
                    // must already be done before the final result is handed on.
                    BundleHelper.checkState("onImageCaptured() must be called before onFinalResult()", session.result.future.isDone)
                    session.finish()
                    val callbacks: Handler = session.callbacks
                    // Code 0 tells Delivery that it carries a captured image; the bitmap path uses
                    // code 1.
                    callbacks.executor.execute(Delivery(callbacks, payload as CapturedImage, 0))
                }
            }
            // Same checks as kind 4, but a closed session drops the result without closing
            // anything, and delivery goes through kind 10 on the callbacks' executor.
            5 -> {
                val pending = (target as Pending).session
                NavControllerFinder.checkMainThread()
                if (!pending.closed) {
                    BundleHelper.checkState("onImageCaptured() must be called before onFinalResult()", pending.result.future.isDone)
                    pending.finish()
                    val callbacks: Handler = pending.callbacks
                    callbacks.executor.execute(DispatchTask(10, callbacks, payload as ImageResult))
                }
            }
            // This path neither checks the result future nor finishes the session, so a bitmap can
            // be delivered before the final result.
            6 -> {
                val pending = (target as Pending).session
                NavControllerFinder.checkMainThread()
                if (!pending.closed) {
                    val callbacks: Handler = pending.callbacks
                    callbacks.executor.execute(Delivery(callbacks, payload as Bitmap, 1))
                }
            }
            // Error path: like kind 5, it finishes the session and then posts kind 9 so the error
            // reaches the callback on its executor.
            7 -> {
                val pend = (target as Pending).session
                NavControllerFinder.checkMainThread()
                if (!pend.closed) {
                    BundleHelper.checkState("onImageCaptured() must be called before onFinalResult()", pend.result.future.isDone)
                    pend.finish()
                    val capture = payload as CaptureError
                    NavControllerFinder.checkMainThread()
                    val callbacks: Handler = pend.callbacks
                    callbacks.executor.execute(DispatchTask(9, callbacks, capture))
                }
            }
            8 -> (target as Controller).pending.remove(payload as Session)
            9 -> {
                // A missing callback throws, and any callback that is not a CameraFragment fails
                // at the cast.
                val callback = (target as Handler).callback
                    ?: throw IllegalStateException("One and only one callback is allowed.")
                (callback as CameraFragment).onCaptureError(payload as CaptureError)
            }
            10 -> {
                val result = target as Handler
                val cameraFragment = result.callback as CameraFragment
                // The saved output must be present, but only the fragment is notified.
                payload as ImageResult
                // When the fragment has no activity, the notification is skipped; otherwise
                // FragmentTask kind 4 runs on the UI thread.
                val activity: Activity? = cameraFragment.activity
                if (activity != null) {
                    activity.runOnUiThread(FragmentTask(cameraFragment, 4))
                }
            }
            // The setter is given null before the task is cancelled.
            11 -> {
                (target as Setter).set(null)
                (payload as Task).cancel(true)
            }
            12 -> Mapper.merge(target as Source<Any?>, payload as LongSparseArray<Any?>)
            13 -> (target as Stream).listeners.add(payload as Listener)
            14 -> {
                val stream = target as Stream
                val request = payload as Request
                // CloseListener kind 1 ties the close of this output back to the stream and
                // request. The surface goes to the renderer and is kept in outputSurfaces under
                // its request. Kind 18 does the same for a DualStream with CloseListener kind 2.
                val surface = request.open(stream.executor, CloseListener(1, stream, request))
                stream.renderer.setSurface(surface)
                stream.outputSurfaces.put(request, surface)
            }
            15 -> {
                val stream = target as Stream
                // Counted before the surface exists, so the count also covers inputs whose setup
                // later fails.
                stream.inputCount++
                val oesTexture = stream.renderer
                Threads.setFlag(oesTexture.released as AtomicBoolean, true)
                Threads.checkThread(oesTexture.thread as Thread)
                val surfaceTexture = SurfaceTexture(oesTexture.textureId)
                val request = payload as SurfaceRequest
                val scaleToFit = request.size
                // The producer's buffers take the requested size, e.g. a 1280×720 request gives
                // 1280×720 frames on this texture.
                surfaceTexture.setDefaultBufferSize(scaleToFit.width, scaleToFit.height)
                val surface = Surface(surfaceTexture)
                val consumer = Action(6, stream, request)
                val handler = stream.executor
                // The info listener (Action kind 6) is set before the surface is provided.
                request.setInfoListener(handler, consumer)
                // Texture is built with the stream, request, texture and surface, so the listener
                // given with the surface can reach everything this branch created.
                request.provideSurface(surface, handler, Texture(stream, request, surfaceTexture, surface))
                // The frame listener is attached last, after the surface has been handed out, and
                // its callbacks run on the stream's handler.
                surfaceTexture.setOnFrameAvailableListener(stream, stream.handler)
            }
            16 -> {
                val request = target as Request
                // The reference is read when the task runs, not when it is created, so whatever
                // registrar it holds at that moment gets the listener.
                val registrar = (payload as AtomicReference<Any?>).get() as Registrar
                registrar.register(RequestListener(request))
            }
            17 -> {
                val stream = target as DualStream
                stream.inputCount++
                val request = payload as SurfaceRequest
                val oesTexture = stream.renderer
                Threads.setFlag(oesTexture.released as AtomicBoolean, true)
                Threads.checkThread(oesTexture.thread as Thread)
                // The primary and secondary inputs each get their own texture id from the shared
                // renderer.
                val oesTexture1 = if (request.isPrimary) oesTexture.primaryTextureId else oesTexture.secondaryTextureId
                val surfaceTexture = SurfaceTexture(oesTexture1)
                val size = request.size
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val listener = DualTexture(stream, surfaceTexture, surface)
                request.provideSurface(surface, stream.executor, listener)
                // Only the secondary texture gets a frame listener; frames on the primary texture
                // do not call back into the stream.
                if (request.isPrimary) {
                    stream.primaryTexture = surfaceTexture
                } else {
                    stream.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(stream, stream.handler)
                }
            }
            18 -> {
                val l = target as DualStream
                val request = payload as Request
                val surface = request.open(l.executor, CloseListener(2, l, request))
                l.renderer.setSurface(surface)
                l.outputSurfaces.put(request, surface)
            }
            19 -> (target as androidx.camera.view.d_2).c.d0.b(payload as SurfaceRequest)
            20 -> {
                val holder = target as Holder
                val request = holder.request
                // The identity check lets only the request currently held clear the holder, so a
                // stale request cannot remove a newer one.
                if (request != null && request === payload as SurfaceRequest) {
                    holder.request = null
                    holder.surface = null
                }
                // The binding is released and cleared whether or not the request matched.
                val mVar = holder.binding
                if (mVar != null) {
                    mVar.release()
                    holder.binding = null
                }
            }
            21 -> (target as Applier).onTypeface(payload as Typeface)
            22 -> {
                val delegate = payload as Provider
                val provider = target as OptionalProvider
                // EMPTY marks a provider that has not been filled yet, which makes this a one-time
                // call.
                if (provider.delegate !== OptionalProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The waiting handler is taken and cleared under the provider's lock, so it is
                // handed out once; it is called after the lock is released.
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    current
                }
                handler!!.handle(delegate)
            }
            23 -> {
                val provider = payload as Provider
                val sink = target as Sink
                synchronized(sink) {
                    val tracker = sink.values
                    // With no values yet, the provider is queued for later; once values exist, the
                    // provider is resolved at once with get().
                    if (tracker == null) {
                        sink.providers.add(provider)
                    } else {
                        tracker.add(provider.get())
                    }
                }
            }
            24 -> {
                val config = target as ThreadConfig
                // Priority and the optional StrictMode policy apply to the current thread, so the
                // payload runnable runs under both.
                Process.setThreadPriority(config.threadPriority)
                val threadPolicy = config.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (payload as Runnable).run()
            }
            25 -> {
                val callable = target as Callable<Any?>
                val completer: Completer = (payload as TaskHolder).completion as TaskCompletion
                try {
                    completer.set(callable.call())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            26 -> {
                val serial = target as DeferrableSurface
                val string = payload as String
                try {
                    // This blocks the running thread until the get() returns or throws.
                    serial.e.get()
                    serial.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated")
                } catch (e: Exception) {
                    // The payload string is logged as the stack trace text, and the failure is
                    // rethrown as IllegalArgumentException with the original cause attached.
                    Logger.log("DeferrableSurface", "Unexpected surface termination for $serial\nStack Trace:\n$string")
                    synchronized(serial.a) {
                        throw IllegalArgumentException(
                            java.lang.String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                serial,
                                serial.c,
                                serial.b
                            ), e)
                    }
                }
            }
            27 -> ((target as StateHolder).observable as androidx.lifecycle.MutableLiveData).i(payload as androidx.camera.core.impl.e0_2)
            28 -> {
                val observer = target as androidx.camera.core.impl.e0_2
                if (observer.c.get()) {
                    val update = payload as androidx.camera.core.impl.f0_2
                    observer.e.g(update.a)
                }
            }
            else -> {
                // This branch handles every kind not listed above, including negative values; it
                // adds DispatcherObserver kind 1 to the host's registry.
                val host: HostActivity = target as androidx.fragment.app.M_2
                val dispatcher = payload as BackDispatcher
                val observer = DispatcherObserver(1, dispatcher, host)
                host.registry.add(observer)
            }
        }
    }
}
