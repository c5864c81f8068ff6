/*
 * Runs one deferred action on a single stored target, chosen by kind, and each branch casts the
 * target to the type it needs, so a target of the wrong type fails at that cast. Kinds 0 to 16
 * cover these actions: persisting a snapshot of marked keys, scrolling lists to the top, starting
 * a border-tracing animation, loading emoji font metadata, focusing a field and showing the soft
 * keyboard, finishing camera open and close steps, flushing pending observer events, notifying
 * session callbacks, and applying queued input-method commands. Any other kind notifies a carousel
 * layout manager that item sizes changed. The emoji branch reports its outcome only through the
 * loader's callback and then calls finish.
 */
package app.runtime

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.hardware.camera2.CameraDevice
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.d0_2
import app.databinding2.RecyclerBindingBase
import app.databinding2.RefreshListBinding
import app.databinding2.RefreshableListBindingBase
import app.databinding2.TapToShootBinding
import app.databinding2.VehicleInformationBinding
import camera.CameraController
import camera.CameraState
import camera.CameraStateListener
import camera.CameraTaskHost
import camera.ObserverHolder
import camera.SessionStateCallback
import checks.StateChecks
import com.prividex.brirorel.main.OrderListFragment
import com.prividex.brirorel.main.TemplateListFragment
import com.prividex.brirorel.main.order.FullScreenActivity
import com.prividex.brirorel.main.order.TemplateSelectFragment
import com.prividex.brirorel.main.order.ordercreate.OrderCreateFragment
import com.prividex.brirorel.utils.BrirorelTapToShootLoader
import com.google.android.material.carousel.CarouselLayoutManager
import emoji.MetadataRepo
import emojiconfig.FontMetadataLoader
import executors.TaskExecutor
import ime.ImeHolder
import keyboard.KeyboardController
import keys.RefreshCallbackHolder
import keys.KeyMap
import keys.KeyMetadataStore as ButtonRecyclerBindingBase
import listeners.TapUpdateListener
import metadata.MetadataListReader
import scheduling.ScrollTarget
import scheduling.ScrollTask
import session.SessionData
import support.ClearableList
import support.FontUtils
import textinput.InputCommand
import textinput.InputHolder
import typeface.TypefaceBuilder
import work.FontTask
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Runs one of several deferred tasks on the target, chosen by kind.
class DelayedScrollAction(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

// Loads the emoji metadata from the fetched font and reports it to the loader's callback.
private fun loadEmojiMetadata() {
    val loader = target as FontMetadataLoader
    // When no callback is registered there is nobody to report to, so the font fetch is skipped
    // entirely.
    synchronized(loader.lock) {
        if (loader.callback == null) {
            return
        }
    }
    runCatching {
        val result = loader.fetchFonts()
        val resultCode = result.resultCode
        if (resultCode == 2) {
            synchronized(loader.lock) {
            }
        }
        // Any result code other than 0 becomes an exception, which the onFailure branch below
        // passes to onFailed.
        if (resultCode != 0) {
            throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
        }
        val metadataRepo = try {
            // Each Trace section is ended in a finally block, so the begin and end calls stay
            // paired even when building the typeface or reading the metadata throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val typeface = TypefaceBuilder.impl.buildTypeface(loader.context, arrayOf(result), 0)
            val buffer = FontUtils.openFile(loader.context, result.uri)
            // The MetadataRepo needs both the typeface and the opened font buffer.
            if (buffer == null || typeface == null) {
                throw RuntimeException("Unable to open file.")
            }
            try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                MetadataRepo(typeface, MetadataListReader.read(buffer))
            } finally {
                Trace.endSection()
            }
        } finally {
            Trace.endSection()
        }
        // The callback is read again under the lock and skipped if it is now null.
        synchronized(loader.lock) {
            loader.callback?.onLoaded(metadataRepo)
        }
        // finish runs after reporting on both the success path and the failure path.
        loader.finish()
    }.onFailure { t ->
        synchronized(loader.lock) {
            loader.callback?.onFailed(t)
        }
        loader.finish()
    }
}


/**
 * Kinds 0 to 16 each select a branch below, and any other value falls through to the carousel
 * notification.
 */
override fun run() {
    when (kind) {
        0 -> {
            val holder = target as RefreshCallbackHolder
            var map: Map<*, *>? = null
            (holder.state as AtomicReference<Any?>).set(null)
            synchronized(holder) {
                val marked = holder.ref as AtomicMarkableReference<Any?>
                // The map is copied only while the reference is marked, under the KeyMap's own
                // lock, and the mark is then cleared, so a second run with no new mark writes
                // nothing.
                if (marked.isMarked) {
                    val keyMap = marked.reference as KeyMap
                    synchronized(keyMap) {
                        map = Collections.unmodifiableMap(HashMap(keyMap.map))
                    }
                    marked.set(marked.reference, false)
                }
            }
            val keys = map
            // The write happens after the holder lock is released and uses the unmodifiable copy.
            if (keys != null) {
                val owner = holder.owner as SessionData
                (owner.store as ButtonRecyclerBindingBase).writeKeys(owner.sessionId as String, keys, holder.isInternal)
            }
            return
        }
        1 -> {
            ((target as OrderListFragment).requireBinding() as RefreshListBinding).recyclerView.scrollToPosition(0)
            return
        }
        2 -> {
            ((target as TemplateListFragment).requireBinding() as RecyclerBindingBase).recyclerView.scrollToPosition(0)
            return
        }

        3 ->{
            val scrollTarget = target as ScrollTarget
            // The work is wrapped in a ScrollTask with kind 0 and handed to the target's executor
            // instead of running here.
            val task = ScrollTask(scrollTarget, 0)
            (scrollTarget.executor as TaskExecutor).execute(task)
        }
        4 ->{
            // Builds a rounded border path around the chip and animates along it.
            val brirorelTapToShootLoader: BrirorelTapToShootLoader =
                ((target as FullScreenActivity).requireBinding() as TapToShootBinding).loader
            // The animating flag makes repeat calls do nothing once a trace has been set up.
            if (!brirorelTapToShootLoader.animating) {
                brirorelTapToShootLoader.animating = true
                val paint = brirorelTapToShootLoader.paint
                paint.color = brirorelTapToShootLoader.strokeColor
                val tractionPath = Path()
                // The chip is inset by half the stroke width. For example, bounds (0,0,200,60)
                // with stroke 4 give start (2,2), end (198,58), width 196 and height 56.
                val halfBorderWidth = paint.strokeWidth / 2f
                val chipWidth = brirorelTapToShootLoader.chipDrawable.bounds.width().toFloat() - halfBorderWidth * 2f
                val chipHeight = brirorelTapToShootLoader.chipDrawable.bounds.height() - halfBorderWidth * 2f
                val chipStartX = brirorelTapToShootLoader.chipDrawable.bounds.left.toFloat() + halfBorderWidth
                val chipStartY = brirorelTapToShootLoader.chipDrawable.bounds.top.toFloat() + halfBorderWidth
                val chipEndX = chipStartX + chipWidth
                val chipEndY = chipHeight + chipStartY
                // The path starts at the midpoint of the top edge, which is (100,2) in that
                // example.
                tractionPath.moveTo(chipWidth / 2f + chipStartX, chipStartY)
                // This equals chipHeight, so each corner oval is a circle as tall as the chip and
                // the ends are semicircles; in the example the top-right oval is (142,2,198,58).
                val cornerDiameter = chipHeight / 2f * 2f
                // Each arcTo also draws a straight line from the current point to the arc's start,
                // which produces the straight edges as the arcs go clockwise from the top right.
                tractionPath.arcTo(RectF(chipEndX - cornerDiameter, chipStartY,
                    chipEndX, chipStartY + cornerDiameter), 270F, 90F)
                tractionPath.arcTo(RectF(chipEndX - cornerDiameter, chipEndY - cornerDiameter,
                    chipEndX, chipEndY), 0F, 90F)
                tractionPath.arcTo(RectF(chipStartX, chipEndY - cornerDiameter,
                    cornerDiameter + chipStartX, chipEndY), 90F, 90F)
                tractionPath.arcTo(RectF(chipStartX, chipStartY,
                    cornerDiameter + chipStartX, chipStartY + cornerDiameter), 180F, 90F)
                brirorelTapToShootLoader.borderPath = tractionPath
                // Because forceClosed is true, the measured length includes the final segment back
                // to the start point.
                val pathMeasure = PathMeasure(brirorelTapToShootLoader.borderPath, true)
                brirorelTapToShootLoader.pathMeasure = pathMeasure
                val animator = ValueAnimator.ofFloat(0F, 1F)
                animator.duration = brirorelTapToShootLoader.duration
                // Progress runs from 0 to 1 over the loader's duration.
                animator.addUpdateListener(TapUpdateListener(brirorelTapToShootLoader, 2))
                animator.start()
            }
        }
        5 ->{
            ((target as TemplateSelectFragment).requireBinding() as RefreshableListBindingBase).recyclerView.scrollToPosition(0)
        }
        6 ->{
            loadEmojiMetadata()
        }
        7 ->{
            val fragment = target as OrderCreateFragment
            val editText = (fragment.requireBinding() as VehicleInformationBinding).guideInput.editText
            editText?.requestFocus()
            // Focus is requested first, so the soft keyboard is asked to show for this field.
            val imm: InputMethodManager =
                fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }

        8 ->{
            FontTask.execute(target as FontTask)
        }
        9 ->{
            val camera = target as CameraController
            camera.configAndCloseRequired = false
            camera.configuringForClose = false
            camera.debugLog("OpenCameraConfigAndClose is done, state: " + camera.state, null)
            val ordinal = camera.state.ordinal
            // Ordinals 1 and 4 finish the close. Ordinal 6 reports a non-zero error code through
            // handleCloseError or reopens the camera when the code is 0. Any other ordinal is only
            // logged.
            if (ordinal != 1 && ordinal != 4) {
                if (ordinal != 6) {
                    camera.debugLog("OpenCameraConfigAndClose finished while in state: " + camera.state, null)
                } else {
                    val errorCode = camera.errorCode
                    if (errorCode != 0) {
                        camera.debugLog("OpenCameraConfigAndClose in error: " + CameraController.errorCodeName(errorCode), null)
                        camera.stateCallback.handleCloseError()
                    } else {
                        camera.openCamera(false)
                    }
                }
            } else {
                // pendingSessions is expected to be empty before finishClose is called.
                StateChecks.checkState(null, camera.pendingSessions.isEmpty())
                camera.finishClose()
            }
        }
        10 ->{
            (target as CameraDevice).close()
        }
        11 ->{
            val session = target as d0_2
            if (!session.e) {
                val listener = session.S as CameraStateListener
                // Reopening is expected only from REOPENING or REOPENING_QUIRK, and the listener
                // then chooses between a forced open and a normal open.
                StateChecks.checkState(null, listener.camera.state === CameraState.REOPENING || listener.camera.state === CameraState.REOPENING_QUIRK)
                if (listener.shouldForceOpen()) {
                    listener.camera.forceOpenCamera(true)
                } else {
                    listener.camera.openCamera(true)
                }
            }
        }
        12 ->{
            (target as CameraTaskHost).pendingTask.execute()
        }

        13 ->{
            (target as ClearableList).clear()
        }
        14 ->{
            val holder = target as ObserverHolder
            synchronized(holder.lock) {
                // Pending events are cleared in a finally block, so a dispatch that throws still
                // leaves the list empty and those events are not delivered again.
                if (!holder.pending.isEmpty()) {
                    try {
                        holder.dispatch(holder.pending)
                    } finally {
                        holder.pending.clear()
                    }
                }
            }
        }
        15 ->{
            for (callback in target as LinkedHashSet<SessionStateCallback>) {
                // Each callback is passed itself as the argument.
                callback.onSessionClosed(callback)
            }
        }
        16 ->{
            val holder = target as InputHolder
            holder.pendingRunnable = null
            val queue = holder.commands
            var editor: Boolean? = null
            var connecting: Boolean? = null
            // Commands are folded in order so the last relevant one decides. editor records
            // whether input was last started (true) or stopped (false), connecting records whether
            // the keyboard ends shown or hidden, and null means no command set it.
            val size: Int = queue.size
            if (size > 0) {
                var i: Int = 0
                val commands = queue.content
                do {
                    val command = commands[i] as InputCommand
                    when (command) {
                        InputCommand.StartInput -> {
                            editor = true
                            connecting = true
                        }
                        InputCommand.StopInput -> {
                            editor = false
                            connecting = false
                        }
                        InputCommand.ShowKeyboard, InputCommand.HideKeyboard -> {
                            // keyboard requests are ignored once input was stopped
                            if (editor != false) {
                                // For example, [StartInput, HideKeyboard] gives editor true and
                                // connecting false, so input restarts and then the keyboard hides,
                                // while [StopInput, ShowKeyboard] leaves connecting false.
                                connecting = command == InputCommand.ShowKeyboard
                            }
                        }
                        else -> {}
                    }
                    i++
                } while (i < size)
            }
            // The queue is emptied whatever it held, so each command is applied in only one pass.
            queue.clear()
            val service = holder.imeService
            // For a start, the restart comes before the keyboard change; for a stop, it comes
            // after.
            if (editor == true) {
                val lazy = service.R as Lazy<InputMethodManager>
                lazy.value.restartInput(service.e as View)
            }
            val connection: Boolean? = connecting
            if (connection != null) {
                val ime = service.S as ImeHolder
                if (connection) {
                    (ime.controller as KeyboardController).show()
                } else {
                    (ime.controller as KeyboardController).hide()
                }
            }
            if (editor == false) {
                val lazy = service.R as Lazy<InputMethodManager>
                lazy.value.restartInput(service.e as View)
            }

        }
        else -> {
            (target as CarouselLayoutManager).notifyItemSizeChanged()
        }
    }
}
}
