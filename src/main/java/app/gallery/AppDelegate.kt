/*
 * Collects an abstract delegate contract for action-bar-style window chrome, plus a companion of
 * separate static helpers: Compose screen renderers, text-selection handle math, typeface caching,
 * camera and process queries, byte range checks and list joining. The four render functions share
 * one pattern. Each opens a restart group and folds the caller's changed mask with per-argument
 * change checks into a dirty mask. It skips when every argument is reported unchanged, and
 * otherwise emits a layout node and its children. Finally it registers a restart block that reruns
 * it with the same arguments. renderScaffold calls renderStateContent inside its box and remaps
 * its own dirty bits onto the callee's argument slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.gallery

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.prividex.brirorel.R
import runtime.getSkipping
import theme.body
import app.gallery.borderModifierElement as BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import animation.AnimatedContents
import callbacks.ActionModeCallback
import callbacks.ContentSlot
import camera.CameraAccessFailure
import camera.CameraManagerWrapper
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import compat.BundleCompat
import app.ui.AppComponents
import content.ComposeNodeFactory
import content.ComposeState
import content.GestureKey
import content.PagerLayout
import content.PagerViews
import content.PointerHandler
import content.RestartContent
import content.RestartScaffold
import core.CameraSupportCause
import core.CameraSupportError
import core.CompositionHelpers
import decoders.ImageDecoderGif
import decoders.ImageDecoderSvg
import decoders.ImageDecoderVideo
import dialogs.ErrorDialogs
import fonts.TypefaceState
import fontstyle.ElementTransform
import fontstyle.FontStyleState
import graphics.BorderStroke
import graphics.BrushDefaults
import graphics.RectangleShapes
import imageload.ImageLoaderBuilder
import images.ComposableLambdas
import input.PointerInputModifiers
import integration.IntegrationItems
import app.integration.IntegrationsState
import integration.ListItemRestart
import integration.ScreenRestart
import items.ComposeNodeItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lambdas.ComposableLambda
import lambdas.ComposableLambdaFactory
import layouts.Arrangements
import layouts.BoxLayouts
import layouts.ColumnMeasurePolicies
import layouts.ColumnScopeInstance
import layouts.RowMeasurePolicies
import material.Dividers
import material.TextComponent
import media.ImageOnly
import media.SingleMimeType
import menu.ActionCallback
import modes.ActionMode
import node.ComposeNodeOwner
import node.NodeSetters
import prefs.SharedPrefsHelper
import processes.ProcessInfo
import resources.StringResources
import results.MediaRequest
import results.ParcelableValue
import results.ResultLauncher
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import runtime.Updaters
import kotlinx.coroutines.CoroutineScope as CloseableScope
import selection.AdjustedOffset
import selection.CrossedState
import selection.LineOfOffset
import selection.SelectionHandles
import selection.SelectionLayoutInfo
import selection.SelectionOffset
import selection.TextMeasurerWrapper
import selectionlayout.SelectionState
import shapes.RoundedCornerShapes
import support.BackPressedOwner
import support.Strings
import text.FontWeightState
import theme.BrushColors
import theme.Typography
import theme.TypographyLocal
import ui.Alignments
import ui.ComposeNodeBase
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier
import units.DensityState
import units.FontFamilyState
import units.NonNanosecondDensityScale
import vectors.ComposeNodeList
import widgets.UiKit

/**
 * Subclasses must implement every abstract hook; the open ones default to doing nothing, returning
 * false, or returning null, so a subclass only overrides what it supports.
 */
abstract class AppDelegate {

    abstract fun getThemedContext(): Context

    abstract fun isEnabledByDefault(): Boolean

    abstract fun setHasOverflowMenu(present: Boolean)

    abstract fun getDisplayOptions(): Int

    abstract fun setTitle(title: String?)

    abstract fun setSubtitle(subtitle: CharSequence?)

    abstract fun setActionModeCallback(callback: ActionCallback?)

    /**
     * The default returns null, so callers get no action mode unless a subclass overrides this.
     */
    open fun startActionMode(callback: ActionModeCallback?): ActionMode? = null

    open fun onPostCreate() {}

    abstract fun onStop()

    abstract fun setNavigationMode(mode: Int)

    abstract fun getDisplayOptionsInternal()

    open fun onKeyLongPress(event: KeyEvent): Boolean = false

    open fun onSearchRequested(): Boolean = false

    abstract fun onKeyPress(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean

    abstract fun setHomeAsUpEnabled(enableHomeAsUp: Boolean)

    abstract fun invalidateActionBar()

    abstract fun setDisplayShowTitle(showTitle: Boolean)

    abstract fun setShowMenuIcon(showMenuIcon: Boolean)

    abstract fun invalidateHomeButton()

    abstract fun invalidateOptionsMenu()

    open fun onAttachedToWindow(): Boolean = false

    open fun hasDisplayedTitle(): Boolean = false

    companion object {
        /**
         * One-shot guard for registerJpegMediaType: once true, later calls return before launching
         * another request.
         */
        @JvmField
        var jpegRegistered: Boolean = false

        /** Whether the gallery picker is open (cleared when its result arrives). */
        @JvmField
        var pickerOpen: Boolean = false

        /**
         * Returns the five bits starting at shift. For example, value 832 with shift 5 gives 832
         * shr 5 = 26, and 26 and 0x1F = 26. Bits above shift + 4 are discarded.
         */
        @JvmStatic
        fun extractFiveBits(
            value: Int,
            shift: Int,
        ): Int = (value shr shift) and 0x1F

        /**
         * Maps a single-bit type value to its bit position: 1 gives 0, 16 gives 4 and 256 gives 8.
         * Any other input, including 0, 3 or 512, is not a listed case and throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun typeToIndex(type: Int): Int =
            when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(Strings.concat(type, "type needs to be >= FIRST and <= LAST, type="))
            }

        /**
         * Runs at most until the "proxy_notification_initialized" preference is found true. It
         * reads the delegation flag from the application's manifest metadata and, on Android Q or
         * newer, hands it with a fresh TaskCompletionSource to a runnable that is run directly on
         * the calling thread.
         */
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            val prefs = SharedPrefsHelper.getPreferences(context)
            // Once the preference holds true, no metadata lookup or runnable call happens. This
            // method only reads the flag.
            if (prefs.getBoolean("proxy_notification_initialized", false)) return

            // The flag defaults to true in two cases: when the metadata bundle lacks the key and
            // when the package lookup fails.
            val isEnabled = try {
                val pm = context.applicationContext.packageManager
                val ai = pm?.getApplicationInfo(
                    context.applicationContext.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData = ai?.metaData
                // containsKey is checked first because Bundle.getBoolean returns false for a
                // missing key, which would turn "not configured" into "disabled".
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                    true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is treated like missing metadata, so the delegation flag stays
                // enabled instead of the error propagating.
                true
            }

            // Only Android Q or newer runs the runnable. Older versions build an already-completed
            // task and do no further work.
            if (PlatformVersion.isAtLeastQ()) {
                val tcs = TaskCompletionSource<Void>()
                com.google.firebase.messaging.u_2(0, context, tcs, isEnabled).run()
                tcs.task
            } else {
                Tasks.forResult(null)
            }
        }

        /**
         * Builds a dialog with a transparent window background around the dialog_transparent
         * layout. Touches outside do not dismiss it, but the back button does, because cancelable
         * stays true.
         */
        @JvmStatic
        fun createTransparentDialog(context: Context): Dialog {
            val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_transparent, null)
            val dialog = Dialog(context)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            // The window feature is requested before setContentView below, because Android rejects
            // requestFeature once content has been added. The transparent drawable replaces the
            // default dialog frame.
            dialog.window?.let { window ->
                window.requestFeature(1)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.setContentView(dialogView)
            return dialog
        }

        /**
         * Returns true when the camera lists the BACKWARD_COMPATIBLE capability. A null capability
         * array counts as false. Camera access failures are rethrown as CameraSupportError, so
         * callers handle a single checked error type.
         */
        @JvmStatic
        @Throws(CameraSupportError::class)
        fun isBackwardCompatibleCamera(cameraId: String, cameraManager: CameraManagerWrapper): Boolean {
            // Under Robolectric the build fingerprint is "robolectric" and real camera
            // characteristics are unavailable, so every camera is reported compatible without
            // querying the manager.
            if (Build.FINGERPRINT == "robolectric") return true
            try {
                val actual = cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
                return actual?.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) == true
            } catch (e: CameraAccessFailure) {
                // The original CameraAccessFailure is kept as the cause inside CameraSupportCause,
                // so the stack trace survives the wrapping.
                throw CameraSupportError(CameraSupportCause(e))
            }
        }

        /**
         * Launches the media request at most once per process. The companion flag is shared, so a
         * second ResultLauncher calling this also returns early.
         */
        @JvmStatic
        fun ResultLauncher.registerJpegMediaType() {
            if (AppDelegate.jpegRegistered) return
            // The flag is set before launch, so if launch throws, later calls still return early
            // and the request is not retried.
            AppDelegate.jpegRegistered = true
            // Single mime type request for "image/jpeg"
            val mediaType = SingleMimeType()
            val request = MediaRequest()
            request.mediaType = ImageOnly.INSTANCE
            request.mediaType = mediaType
            launch(request)
        }

        /**
         * Returns a copy of typeface with the system font weight adjustment applied, or null when
         * no adjustment applies: before Android 12 (S), when the adjustment is undefined
         * (Int.MAX_VALUE) or 0, or when typeface is null.
         */
        @JvmStatic
        fun adjustTypefaceWeight(
            configuration: Configuration,
            typeface: Typeface?
        ): Typeface? {
            // Int.MAX_VALUE is how Configuration marks an undefined adjustment. Both it and 0 mean
            // the typeface should stay as it is.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0 &&
                typeface != null
            ) {
                // The new weight is the adjustment added to the current weight, so 400 with an
                // adjustment of 300 gives 700. The bounds 1 and 1000 passed alongside match the
                // weight range Typeface.create accepts. Italic is carried over from the source
                // typeface.
                val newWeight = com.bumptech.glide.f_2.e(configuration.fontWeightAdjustment + typeface.weight, 1, 1000)
                Typeface.create(typeface, newWeight, typeface.isItalic)
            } else null
        }

        /**
         * Starts action in a new coroutine of this scope. Any Throwable it throws is handed to
         * onError inside the try block instead of escaping the coroutine, so the returned Job then
         * completes without that exception.
         */
        @JvmStatic
        fun CloseableScope.launchWithErrorHandling(
            onError: (Throwable) -> Unit,
            action: suspend () -> Unit
        ): Job {
            return launch {
                try {
                    action()
                } catch (error: Throwable) {
                    // onError runs on the same coroutine as action. If onError itself throws, that
                    // exception escapes to the scope.
                    onError(error)
                }
            }
        }

        /**
         * Stores the owner under the findViewTreeOnBackPressedDispatcherOwner tag id. Any lookup
         * reading that tag on this view then finds it.
         */
        @JvmStatic
        fun View.setBackPressedOwner(onBackPressedDispatcherOwner: BackPressedOwner) {
            setTag(R.id.findViewTreeOnBackPressedDispatcherOwner, onBackPressedDispatcherOwner)
        }

        /**
         * Renders the pager for state only when state.status holds a PagerLayout. Its navigation
         * factory is remembered per load state. Any other status ends the group without emitting
         * anything, and the restart block is still registered so a later status change recomposes
         * this function.
         */
        @JvmStatic
        fun renderStateContent(
            state: ComposeState,
            onNavigateBack: () -> Unit,
            layoutParams: Modifier?,
            onCustomContent: ContentSlot,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(645832757)
            // Bit flags record which arguments changed since the last composition
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or changed else changed
            // Argument slot 2 (the modifier) is always marked with 0x180, whose lower bit
            // satisfies the skip check. layoutParams therefore never forces this function to
            // recompose.
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onNavigateBack)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onCustomContent)) 2048 else 1024)
            }
            // Skipping needs bit 0 clear and the lower bit of each argument's three-bit slot set,
            // as the 2 recorded for an unchanged argument has. With state 2, onNavigateBack 16,
            // modifier 0x180 and onCustomContent 1024, the masked value is 2 + 16 + 128 + 1024 =
            // 1170.
            val usedModifier: Modifier?
            if ((dirty and 0x493) == 1170 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                usedModifier = layoutParams
            } else {
                // Outside the skip path the caller's layoutParams is replaced with EmptyModifier,
                // and that replacement is what the restart block captures.
                usedModifier = EmptyModifier.INSTANCE
                val loadState = state.status.value
                // Each status other than PagerLayout returns here with the restart flag 0. The
                // normal path at the end passes 1.
                if (loadState !is PagerLayout) {
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.block = RestartContent(state, onNavigateBack, usedModifier, onCustomContent, changed, 0)
                    }
                    return
                }
                // The factory is rebuilt when the load state object changed or when the slot is
                // still the composer's empty marker on first composition. Otherwise the remembered
                // instance is reused, so the cleared navigation stack is computed once per load
                // state.
                val loadStateChanged = composerImpl.changed(loadState)
                var nav = composerImpl.rememberedValue()
                if (loadStateChanged || nav === Composers.empty) {
                    nav = ComposeNodeFactory(StringResources.clearNavigationStack(loadState.content))
                    composerImpl.updateRememberedValue(nav)
                }

                // The 0x1FF0 mask keeps the dirty bits of the three arguments passed unchanged
                // (onNavigateBack, modifier, onCustomContent) and drops state's bits, since the
                // pager receives the remembered factory in that slot.
                PagerViews.Pager(
                    nav as ComposeNodeFactory,
                    onNavigateBack,
                    usedModifier,
                    onCustomContent,
                    composerImpl,
                    dirty and 0x1FF0
                )
            }
            // The restart block captures the original changed value, not dirty, so a rerun
            // recomputes change bits against the composer's stored state.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartContent(state, onNavigateBack, usedModifier, onCustomContent, changed, 1)
            }
        }

        /**
         * Emits a top-start box that holds the caller's content lambda and then the state content.
         * The box gets pointer input handling only while isTransitioning is true. Six argument
         * slots feed the dirty mask, with the modifier slot at position 3.
         */
        @JvmStatic
        fun renderScaffold(
            navController: ComposeState,
            onError: () -> Unit,
            onNavigateBack: ContentSlot,
            layoutParams: Modifier?,
            isTransitioning: Boolean,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-84584070)
            // Slots are three bits wide starting at bit 1: navController in bits 1-3, onError in
            // 4-6, onNavigateBack in 7-9, modifier in 10-12, isTransitioning in 13-15 and content
            // in 16-18.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(navController)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onError)) 32 else 16)
            }
            // 0xc00 marks the modifier slot so it always satisfies the skip check, as in
            // renderStateContent.
            dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(onNavigateBack)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isTransitioning)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            // All six unchanged gives 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, which is the
            // only masked value that lets the group be skipped.
            val usedModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                usedModifier = layoutParams
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                // The pointer handler is keyed on GestureKey.key and built from navController, so
                // it is rebuilt whenever navController changes.
                val boxModifier: Modifier = if (isTransitioning) {
                    PointerInputModifiers.pointerInput(emptyModifier, GestureKey.key, PointerHandler(navController, null))
                } else {
                    emptyModifier
                }
                val measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignments.topStart, true)
                val compositeKeyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(boxModifier, composerImpl)
                val nodeFactory = NodeSetters.nodeFactory
                // A node is created on first insertion and reused on recomposition. The setters
                // below then update only values that differ.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(measurePolicy, NodeSetters.setMeasurePolicy, composerImpl)
                Updaters.set(localMap, NodeSetters.setCompositionLocalMap, composerImpl)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written on insertion or when the remembered value differs from
                // the current hash. Unchanged recompositions avoid the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updaters.set(materialized, NodeSetters.setModifier, composerImpl)
                // Shifting by 15 moves content's slot (bits 16-18) down to bits 1-3, the first
                // argument slot of the lambda. The 0xE mask drops everything else.
                content.invoke(composerImpl, (dirty shr 15) and 0xE)
                // The mask passes navController and onError unchanged as bits 1-6 (0x7E).
                // onNavigateBack's bits 7-9 are shifted left by 3 into bits 10-12 (0x1C00), the
                // callee's onCustomContent slot. The callee's modifier slot stays 0 because null
                // is passed.
                renderStateContent(
                    navController,
                    onError,
                    null,
                    onNavigateBack,
                    composerImpl,
                    (dirty and 0x7E) or ((dirty shl 3) and 0x1C00)
                )
                // true closes the reusable node group opened by startReusableNode, ending the box.
                composerImpl.end(true)
                usedModifier = emptyModifier
            }
            // The restart block receives usedModifier, which is layoutParams only on the skip path
            // and EmptyModifier otherwise.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartScaffold(navController, onError, onNavigateBack, usedModifier, isTransitioning, content, changed)
            }
        }

        /**
         * Draws a padded, row-shaped list item. It has a leading 20-unit marker chosen by the two
         * flags, the label filling the remaining width, and, when hasPayloadBanner is true, a
         * trailing divider, pending icon and caption hint.
         */
        @JvmStatic
        fun renderListItem(
            label: String,
            hasPayloadBanner: Boolean,
            showPayloadPlaceholder: Boolean,
            onSelect: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-238925672)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(hasPayloadBanner)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(showPayloadPlaceholder)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 2048 else 1024)
            }
            // Four argument slots: all unchanged gives 2 + 16 + 128 + 1024 = 1170, the same skip
            // value as renderStateContent.
            if ((dirty and 0x493) == 1170 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                // onSelect is passed together with !hasPayloadBanner. Whenever the banner is
                // shown, the flag given alongside the click handler is therefore false.
                val rowModifier = androidx.compose.foundation.a_2.d(
                    6,
                    androidx.compose.foundation.a_2.b(
                        android.support.v4.media.session.a_2.m(
                            androidx.compose.foundation.layout.c_2.b(
                                androidx.compose.foundation.layout.c_2.a(emptyModifier, 1.0f),
                                56f
                            ),
                            RoundedCornerShapes.rounded(6)
                        ),
                        BrushColors.itemBackground,
                        RectangleShapes.rectangle
                    ),
                    null,
                    onSelect,
                    !hasPayloadBanner
                )
                // The same 16 value is reused for the row's padding, the label's start padding and
                // the divider's padding, so they stay aligned.
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.c(rowModifier, padding)
                // Children are laid out from the start and centred vertically. The value 48 is
                // forwarded as the call's changed mask.
                val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                    Arrangements.start,
                    Alignments.centerVertically,
                    composerImpl,
                    48
                )
                val compositeKeyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(paddedModifier, composerImpl)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(rowPolicy, NodeSetters.setMeasurePolicy, composerImpl)
                Updaters.set(localMap, NodeSetters.setCompositionLocalMap, composerImpl)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updaters.set(materialized, NodeSetters.setModifier, composerImpl)
                // Exactly one marker is composed. The banner takes precedence over the
                // placeholder, and the plain outline is used when neither flag is set. Each branch
                // has its own replace group key, so switching branches replaces the previous
                // marker instead of reusing its slots.
                if (hasPayloadBanner) {
                    composerImpl.startReplaceGroup(1547450740)
                    val bannerModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 20f)
                    // The banner marker draws the accent colour at 10% alpha, while the plain
                    // outline below uses full accent. Both use a 2-unit circular border.
                    val borderColor = BrushDefaults.withAlpha(0.1f, BrushColors.accent)
                    val shape = RoundedCornerShapes.circle
                    val borderBrush = BorderStroke(borderColor)
                    BoxLayouts.Box(
                        bannerModifier.then(BorderModifierNodeElement(2f, borderBrush, shape)),
                        composerImpl,
                        0
                    )
                    composerImpl.end(false)
                } else if (showPayloadPlaceholder) {
                    // The placeholder draws the handle_left drawable at the same 20-unit size, so
                    // the label's position does not shift between branches.
                    composerImpl.startReplaceGroup(726530993)
                    val placeholderModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 20f)
                    ComposableLambdas.Image(
                        ComposableLambdas.painterResource(composerImpl, R.drawable.handle_left),
                        placeholderModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        432,
                        120
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1547464193)
                    val outlineModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 20f)
                    val borderColor = BrushColors.accent
                    val shape = RoundedCornerShapes.circle
                    val borderBrush = BorderStroke(borderColor)
                    BoxLayouts.Box(
                        outlineModifier.then(BorderModifierNodeElement(2f, borderBrush, shape)),
                        composerImpl,
                        0
                    )
                    composerImpl.end(false)
                }
                // Start-only padding separates the label from the leading marker. The other three
                // sides are 0.
                val startPadded = androidx.compose.foundation.layout.a_2.f(emptyModifier, padding, 0.0f, 0.0f, 0.0f, 14)
                // The weight is the constant 1.0, so this check never throws. It keeps the weight
                // precondition explicit.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // A weight of 1 with fill set makes the label take all row width left after the
                // marker and trailing items.
                val weightedModifier = startPadded.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                // The typography local is read inside its own replace group. The same key is
                // reused below when the hint reads it again.
                composerImpl.startReplaceGroup(1547763937)
                val typographyLocal = TypographyLocal.current
                val typography = composerImpl.consume(typographyLocal) as Typography
                composerImpl.end(false)
                // dirty and 0xE forwards label's change bits as the first argument slot of Text.
                TextComponent.Text(
                    label, weightedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.body, composerImpl, dirty and 0xE, 0, 65532
                )
                // This group is opened even when hasPayloadBanner is false, so the slot table
                // keeps the same shape in both cases.
                composerImpl.startReplaceGroup(1547476407)
                if (hasPayloadBanner) {
                    Dividers.Divider(
                        androidx.compose.foundation.layout.a_2.e(emptyModifier, padding, 0.0f, 2),
                        0.0f,
                        0L,
                        composerImpl,
                        6
                    )
                    val iconSize = 12f
                    val iconModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.f(emptyModifier, 0.0f, 0.0f, iconSize, 0.0f, 11),
                        iconSize
                    )
                    ComposableLambdas.Image(
                        ComposableLambdas.painterResource(composerImpl, R.drawable.decoding_pending),
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        432,
                        120
                    )
                    // The hint string is looked up only inside the banner branch and is drawn in
                    // caption style without a modifier.
                    val hint = StringResources.stringResource(composerImpl, R.string.protect_your_image)
                    composerImpl.startReplaceGroup(1547763937)
                    val hintTypography = composerImpl.consume(typographyLocal) as Typography
                    composerImpl.end(false)
                    TextComponent.Text(
                        hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        hintTypography.caption, composerImpl, 0, 0, 65534
                    )
                }
                // end(false) closes the trailing replace group, and end(true) then closes the row
                // node.
                composerImpl.end(false)
                composerImpl.end(true)
            }
            // As in the other renderers, the original changed value is captured so a rerun
            // recomputes change bits.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ListItemRestart(label, hasPayloadBanner, showPayloadPlaceholder, onSelect, changed)
            }
        }

        /**
         * Renders a full-screen column with a title bar, an animated content area keyed on
         * state.phase, and a bottom continue button. After the column it may add a loading
         * indicator and an error dialog. Five callback and state slots feed the dirty mask.
         */
        @JvmStatic
        fun renderIntegrationsScreen(
            state: IntegrationsState,
            onBackClick: () -> Unit,
            onItemClick: (Any?) -> Unit,
            onContinueClick: () -> Unit,
            onErrorDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1833196592)
            // state is compared with changedInstance, which uses identity. A new IntegrationsState
            // object counts as changed even if its contents match.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBackClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onContinueClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onErrorDismiss)) 16384 else 8192)
            }
            // Five unchanged slots give 2 + 16 + 128 + 1024 + 8192 = 9362, the required skip
            // value.
            if ((dirty and 0x2493) == 9362 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Full-screen column: header on top, weighted content, footer button at the bottom
                val emptyModifier = EmptyModifier.INSTANCE
                // The column's modifier is a prebuilt value rather than one derived from a caller
                // modifier, because this function takes none.
                val screenModifier = androidx.compose.foundation.layout.c_2.c
                val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val compositeKeyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(screenModifier, composerImpl)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(columnPolicy, NodeSetters.setMeasurePolicy, composerImpl)
                Updaters.set(localMap, NodeSetters.setCompositionLocalMap, composerImpl)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updaters.set(materialized, NodeSetters.setModifier, composerImpl)

                // 0x70 forwards onBackClick's bits 4-6 unchanged, which is TopBar's second
                // argument slot.
                UiKit.TopBar(
                    StringResources.stringResource(composerImpl, R.string.integrations_screen_title),
                    onBackClick,
                    composerImpl,
                    dirty and 0x70
                )

                // The content area gets weight 1 inside the column, so it takes the height left
                // between the title bar and the button.
                val weightedModifier = ColumnScopeInstance.weight(
                    androidx.compose.foundation.layout.c_2.a(emptyModifier, 1.0f),
                    1.0f
                )
                val padding = 24f
                val contentModifier = androidx.compose.foundation.layout.a_2.c(weightedModifier, padding)
                // The animation is keyed on state.phase, so only a phase change triggers a
                // transition. The item lambda captures state and onItemClick and is remembered
                // under its own key.
                AnimatedContents.AnimatedContent(
                    state.phase,
                    contentModifier,
                    null,
                    null,
                    "integrationsAnim",
                    null,
                    ComposableLambdaFactory.rememberComposableLambda(
                        -306735561,
                        IntegrationItems(2, state, onItemClick),
                        composerImpl
                    ),
                    composerImpl,
                    1597440
                )

                // The button is enabled only while state.selection is non-null. 0x1C00 forwards
                // onContinueClick's slot to the button's fourth argument, and 6 marks its modifier
                // slot.
                AppComponents.PrimaryButton(
                    androidx.compose.foundation.layout.c_2.a(
                        androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.a_2.e(emptyModifier, padding, 0.0f, 2),
                            0.0f,
                            0.0f,
                            0.0f,
                            padding,
                            7
                        ),
                        1.0f
                    ),
                    StringResources.stringResource(composerImpl, R.string.integrations_continue),
                    state.selection != null,
                    onContinueClick,
                    composerImpl,
                    (dirty and 0x1C00) or 6,
                    0
                )
                // Closes the column node. The loading indicator and error dialog below are emitted
                // after the column, not inside it.
                composerImpl.end(true)

                // The loading indicator sits in a replace group that is opened whether or not
                // isLoading is true, keeping the group structure stable.
                composerImpl.startReplaceGroup(2014057035)
                if (state.isLoading) {
                    StringResources.showLoading(composerImpl, 0)
                }
                composerImpl.end(false)

                val error = state.error
                if (error != null) {
                    // Shifting by 9 moves onErrorDismiss's bits 13-15 into bits 4-6 (0x70), the
                    // dialog's second argument slot.
                    ErrorDialogs.ErrorDialog(error, onErrorDismiss, composerImpl, (dirty shr 9) and 0x70)
                }
            }
            // The restart block reruns this function with the same state and callbacks and the
            // original changed value.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestart(state, onBackClick, onItemClick, onContinueClick, onErrorDismiss, changed)
            }
        }

        /**
         * Puts the raw IEEE bits of highBits in the upper 32 bits and of lowBits in the lower 32.
         * For example, (1f, 2f) gives 0x3F800000_40000000. The 0xFFFFFFFF mask stops a negative
         * low value, whose raw bits have the sign bit set, from sign-extending over the high half.
         */
        @JvmStatic
        fun packFloatPair(highBits: Float, lowBits: Float): Long {
            return (highBits.toRawBits().toLong() shl 32) or (lowBits.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Resolves both handles from the same layout info. Whether the selection is crossed is
         * computed once and passed to each side, and is also stored on the result.
         */
        @JvmStatic
        fun createTextSelectionHandles(
            selectionState: SelectionState,
            measurer: TextMeasurerWrapper
        ): SelectionHandles {
            val isCrossed = selectionState.getCrossStatus() == CrossedState.CROSSED
            val anchor = selectionState.layoutInfo as SelectionLayoutInfo
            val left = resolveHandleOffset(anchor, isCrossed, isStart = true, measurer)
            val right = resolveHandleOffset(anchor, isCrossed, isStart = false, measurer)
            return SelectionHandles(left, right, isCrossed)
        }

        /**
         * measurer returns a packed pair of boundary offsets. useLeft picks the upper half when
         * exactly one of isCrossed and isStart is true: an uncrossed start handle takes the upper
         * half, an uncrossed end handle the lower half, and a crossed selection swaps them.
         */
        @JvmStatic
        fun resolveHandleOffset(
            anchor: SelectionLayoutInfo,
            isCrossed: Boolean,
            isStart: Boolean,
            measurer: TextMeasurerWrapper
        ): SelectionOffset {
            val pointer = if (isStart) anchor.startOffset else anchor.endOffset
            val handlePos = measurer.getBoundary(anchor, pointer)
            val useLeft = isCrossed xor isStart
            return anchor.anchorForOffset((if (useLeft) handlePos shr 32 else handlePos and 0xFFFFFFFFL).toInt())
        }

        /**
         * Registers GIF, SVG and video decoders in that order on the builder's component list. The
         * GIF decoder is given the same component collection it is added to.
         */
        @JvmStatic
        fun createImageLoader(context: Context): ImageLoaderBuilder {
            return ImageLoaderBuilder(context).apply {
                components.add(
                    ImageDecoderGif(components)
                )
                components.add(ImageDecoderSvg())
                components.add(ImageDecoderVideo())
            }
        }

        /**
         * Chooses the offset for the handle being moved. Results are returned unchanged,
         * redirected to the source offset, or replaced by a lazily computed preferred opposite
         * offset. The choice depends on which selectable the pointer is in, whether the previous
         * offset sits on the source's line, and whether the pointer lies on a word boundary.
         */
        @JvmStatic
        fun resolveCursorOffset(
            sourceAdapter: SelectionState,
            anchor: SelectionLayoutInfo,
            pointer: SelectionOffset
        ): SelectionOffset {
            val isStartHandle = sourceAdapter.isStartHandle
            val endIdx = anchor.endOffset
            val startIdx = anchor.startOffset
            val sourceIdx = if (isStartHandle) startIdx else endIdx
            // NONE mode skips synchronization, so both lazies must be read on one thread. Each is
            // computed at most once, and only if a branch needs it.
            val mode = LazyThreadSafetyMode.NONE

            val sourceLineState: Lazy<Int> = lazy(mode, LineOfOffset(anchor, sourceIdx))
            val oppositeIdx = if (isStartHandle) endIdx else startIdx

            val preferredOppositeOffsetState: Lazy<SelectionOffset> =
                lazy(mode, AdjustedOffset(anchor, sourceIdx, oppositeIdx, sourceAdapter, sourceLineState))

            // A selectableId other than 1 always yields the preferred opposite offset. The cursor
            // logic below runs only for selectable 1.
            return if (1L != pointer.selectableId) {
                preferredOppositeOffsetState.value
            } else {
                val cursorIdx = anchor.previousOffset
                // When the source index equals the previous offset, the pointer is returned as
                // given.
                if (sourceIdx != cursorIdx) {
                    val layoutResult = anchor.layoutResult
                    val cursorLine = layoutResult.getLineForOffset(cursorIdx)
                    // A previous offset on a different line from the source index also yields the
                    // preferred opposite offset.
                    if (sourceLineState.value != cursorLine) {
                        preferredOppositeOffsetState.value
                    } else {
                        val toLeft = pointer.offset
                        val calculatedOffset = layoutResult.getWordBoundary(toLeft)
                        // Crossed state comes from comparing the start and end indices directly.
                        // For example, start 10 and end 4 is CROSSED, and equal indices are
                        // COLLAPSED.
                        val crossedState = if (startIdx < endIdx) {
                            CrossedState.NOT_CROSSED
                        } else if (startIdx > endIdx) {
                            CrossedState.CROSSED
                        } else {
                            CrossedState.COLLAPSED
                        }
                        // The comparison flips with handle and crossing. For an uncrossed start
                        // handle with source 5 and previous offset 7, the start flag xor false is
                        // true, 5 < 7 holds, and movedAway is true. A previous offset of -1 always
                        // counts as moved away.
                        val movedAway = cursorIdx == -1 || sourceIdx != cursorIdx &&
                            (if (isStartHandle xor (crossedState == CrossedState.CROSSED)) sourceIdx < cursorIdx else sourceIdx > cursorIdx)
                        if (movedAway) {
                            val isLeftInCalculated = toLeft == (calculatedOffset shr 32).toInt()
                            val isRightInCalculated = toLeft == (calculatedOffset and 0xFFFFFFFFL).toInt()

                            // When the pointer offset equals neither end of its packed word
                            // boundary, the result snaps back to the source index. A pointer
                            // sitting exactly on a boundary takes the preferred opposite offset.
                            if (!isLeftInCalculated && !isRightInCalculated) {
                                anchor.anchorForOffset(sourceIdx)
                            } else {
                                preferredOppositeOffsetState.value
                            }
                        } else {
                            anchor.anchorForOffset(sourceIdx)
                        }
                    }
                } else {
                    pointer
                }
            }
        }

        /**
         * Lists running processes that share this app's uid, marking the one whose name matches
         * the app's main process name. A missing ActivityManager or a null process list yields an
         * empty list rather than an error.
         */
        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
            val myUid = context.applicationInfo.uid
            val myProcessName = context.applicationInfo.processName

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val processes = activityManager?.runningAppProcesses.orEmpty()

            // Null entries are dropped before comparing uids, so a sparse list from the system
            // does not throw.
            val sameUidProcesses = processes.filterNotNull().filter { it.uid == myUid }

            // The list is presized to the filtered count, and entries keep the order the system
            // returned.
            return sameUidProcesses.mapTo(ArrayList<ProcessInfo>(sameUidProcesses.size)) { process ->
                ProcessInfo(
                    process.processName == myProcessName,
                    process.processName,
                    process.pid,
                    process.importance
                )
            }
        }

        /**
         * Returns the bundle value under key as a ParcelableValue, or null when absent. On older
         * versions a value of another Parcelable type also yields null through the safe cast.
         */
        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String): Any? {
            // Android 14 (UPSIDE_DOWN_CAKE) and newer use the class-checked lookup. Earlier
            // versions use the untyped, deprecated getParcelable.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                BundleCompat.getParcelable(bundle, key, ParcelableValue::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key) as? ParcelableValue
            }
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean = a == b

        /**
         * Rejects a range of byteCount bytes at offset within size. Or-ing offset and byteCount is
         * negative if either is negative. Testing size - offset < byteCount avoids computing
         * offset + byteCount, which could overflow. For example, size 10, offset 4, byteCount 7
         * gives 6 < 7 and throws.
         */
        @JvmStatic
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Compares byteCount bytes from each array at their own offsets, returning false at the
         * first difference. A byteCount of 0 returns true. There is no range check here, so an
         * out-of-range region throws from array indexing.
         */
        @JvmStatic
        fun regionEquals(
            a: ByteArray,
            b: ByteArray,
            offset1: Int,
            offset2: Int,
            byteCount: Int
        ): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + offset1] != b[i + offset2]) {
                    return false
                }
            }
            return true
        }

        /**
         * Walks the child chain of item's node and returns the first node whose kind set overlaps
         * kind. It returns null if the aggregate child kinds rule out a match, or if a node with
         * kind bit 2 is reached first.
         */
        @JvmStatic
        fun findNodeOfKind(item: ComposeNodeOwner, kind: Int): ComposeNodeBase? {
            val node = (item as ComposeNodeBase).node.child
            // The aggregate set on the first child covers everything below it, so a zero overlap
            // returns null without walking.
            return if (node == null || (node.aggregateChildKindSet and kind) == 0) null else {
                var n: ComposeNodeBase? = node
                while (n != null) {
                    val kinds = n.kindSet
                    // Bit 2 is tested before kind, so a node carrying bit 2 ends the search with
                    // null even when it also matches kind.
                    if ((kinds and 2) != 0) return null
                    if ((kinds and kind) != 0) return n
                    n = n.child
                }
                null
            }
        }

        /**
         * Returns a typeface state for the given family, weight, density and style, trying two
         * caches in order. The caller's cached value is checked first, then the shared
         * TypefaceState.cached, and a new state is built only when neither matches.
         */
        @JvmStatic
        fun getCachedTypefaceState(
            cachedTypeface: TypefaceState?,
            fontFamily: FontFamilyState,
            fontWeight: FontWeightState,
            density: DensityState,
            fontStyle: FontStyleState
        ): TypefaceState {
            // Family and style must be the same instances, while weight uses equals and density is
            // compared as a number. An equal but separately built family or style therefore misses
            // the cache.
            if (cachedTypeface != null && fontFamily === cachedTypeface.family && fontWeight == cachedTypeface.weight &&
                density.getDensity() == cachedTypeface.densityScale.density && fontStyle === cachedTypeface.style
            ) {
                return cachedTypeface
            }
            val typefaceCache = TypefaceState.cached
            if (typefaceCache != null && fontFamily === typefaceCache.family && fontWeight == typefaceCache.weight &&
                density.getDensity() == typefaceCache.densityScale.density && fontStyle === typefaceCache.style
            ) {
                return typefaceCache
            }
            // On a miss the weight is resolved against the family, and a density scale is built
            // from the current density and font scale.
            val resolvedWeight = UiKit.resolveDefaults(fontWeight, fontFamily)
            val nonNanosecondDensityScale = NonNanosecondDensityScale(density.getDensity(), density.getFontScale())
            val newState = TypefaceState(fontFamily, resolvedWeight, nonNanosecondDensityScale, fontStyle)
            // The new state replaces the shared cache, so whichever lookup ran last is what the
            // next caller can reuse.
            TypefaceState.cached = newState
            return newState
        }

        // Finds the item whose index matches needle, or the last one before it
        @JvmStatic
        fun binarySearchIndex(needle: Int, elems: ComposeNodeList): Int {
            // An empty list gives high = -1, the loop does not run, and 0 is returned. A needle
            // below the first item's index also ends at 0, so callers must check the returned item
            // when that matters.
            var low = 0
            var high = elems.size - 1

            // The loop keeps low < high, so mid + 1 is always a valid position. For item indices
            // [0, 3, 7] and needle 5: mid 1 has index 3 < 5, low becomes 2, the next index 7
            // exceeds 5, so low goes back to 1 and the item with index 3 is returned.
            while (low < high) {
                val mid = low + (high - low) / 2
                val index = (elems.content[mid] as ComposeNodeItem).index
                when {
                    index == needle -> {
                        low = mid
                        break
                    }
                    index > needle ->
                        high = mid - 1
                    else -> {
                        // After moving past mid, the next item's index is peeked. If the needle
                        // falls before it, mid is the last item not beyond the needle, and the
                        // search stops.
                        low = mid + 1
                        val nextIndex = (elems.content[low] as ComposeNodeItem).index
                        if (needle < nextIndex) {
                            low = mid
                            break
                        }
                    }
                }
            }

            return low
        }

        /**
         * Rebuilds the offset with the text direction at the new position, keeping the original
         * selectableId.
         */
        @JvmStatic
        fun withOffset(
            selection: SelectionOffset,
            anchor: SelectionLayoutInfo,
            offset: Int
        ): SelectionOffset {
            val direction = anchor.layoutResult.getDirection(offset)
            return SelectionOffset(direction, offset, selection.selectableId)
        }

        // Mask bit 0x1 selects the default separator, bit 0x20 drops the transform
        @JvmStatic
        fun joinToString(
            list: List<*>,
            separator: String?,
            transform: ElementTransform?,
            mask: Int
        ): String {
            // Bit 0x1 overrides any separator with ", ", and bit 0x20 forces the
            // element-formatting path even when a transform was supplied. With neither bit set and
            // a null separator, StringBuilder appends the text "null" between elements.
            var usedSeparator = separator
            var usedTransform = transform
            if ((mask and 1) != 0) {
                usedSeparator = ", "
            }
            if ((mask and 0x20) != 0) {
                usedTransform = null
            }
            val builder = StringBuilder()
            builder.append("")
            val size = list.size
            var count = 0
            // count only serves to place a separator before every element except the first. For
            // ["a", 'b', 3] with mask 1 the result is "a, b, 3".
            for (index in 0 until size) {
                val element = list[index]
                var isText = true
                if (++count > 1) {
                    builder.append(usedSeparator)
                }
                // When a transform is present, each element passes through Strings.verify and then
                // the transform, and the type checks below are skipped.
                if (usedTransform != null) {
                    Strings.verify(element)
                    builder.append(usedTransform(element))
                    continue
                }
                if (element != null) {
                    isText = element is CharSequence
                }
                // Null elements take the CharSequence branch, and StringBuilder writes them as
                // "null". Chars are appended as characters, and all other values use toString().
                if (isText) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }
    }
}
