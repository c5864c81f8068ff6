/*
 * Shows a photo full screen, rotated by the orientation passed in, and returns that orientation to
 * the caller when it finishes. setupActivity reads the extras, wires the preview click, the
 * loader's finish callback, an orientation listener and a back-press callback, and may start a
 * delayed automatic action. loadPreviewImage needs the preview's size, so it waits for layout
 * before decoding. The orientation listener is enabled in onResume and disabled in onPause.
 */
package com.prividex.brirorel.main.order

import app.brirorel.viewmodel.ActionRunner
import android.app.Activity
import android.os.Build
import android.os.Bundle
import base.BaseActivity
import app.databinding2.TapToShootBinding
import bitmaps.FragmentResultHelper
import app.callbacks.DispatchingCallback
import app.ui.callbacks.CallbackDispatcher
import app.ui.click.ClickListener
import com.prividex.brirorel.BriroRelApplication
import layout.LayoutChangeListener
import app.lambdas.BackPressCallback
import app.runtime.DelayedScrollAction
import app.device.OrientationListener
import java.io.File

class FullScreenActivity : BaseActivity() {
    var photoFile: File? = null
    var hideTransition = false
    var orientation = 0f

    lateinit var orientationListener: OrientationListener

    override val layoutId: Int
        get() = 2131492895

    override fun setupActivity(savedInstanceState: Bundle?) {
        // All three extras are read only when photo_file is present. Otherwise photoFile stays
        // null, orientation stays 0 and no preview is decoded here.
        if (intent.extras?.containsKey("photo_file") == true) {
            photoFile = intent?.let {
                // From API 33 the typed getSerializableExtra is used. Older releases use the
                // untyped call with a safe cast, so a value that is not a File yields null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("photo_file", File::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("photo_file") as? File
                }
            }
            hideTransition = intent?.getBooleanExtra("hide_transition", false) ?: false
            orientation = intent?.getFloatExtra("orientation", 0f) ?: 0f
            loadPreviewImage()
            // Only a quarter turn either way rotates the loader view. Other angles, such as 180,
            // leave it unrotated.
            if (orientation == 90f || orientation == -90f) {
                (binding as TapToShootBinding).mLoader.rotation = orientation
            }
        }

        (binding as TapToShootBinding).preview.setOnClickListener(ClickListener(this, 19))
        (binding as TapToShootBinding).mLoader.setOnFinishListener(ActionRunner(this, 14))

        orientationListener = OrientationListener(this) { CallbackDispatcher(this, 23)(it) }

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))

        // The stored setting defaults to true when it has never been written.
        val autoTransitions = prefs.get(true, "camera_guide_auto_transition") as Boolean

        (binding as TapToShootBinding).setEnabled(autoTransitions && !hideTransition)

        // The action is posted to the loader view and runs 150 ms later. This happens only when
        // the setting is on and the caller did not ask to hide the transition.
        if (autoTransitions && !hideTransition) {
            (binding as TapToShootBinding).mLoader.postDelayed(DelayedScrollAction(this, 4), 150)
        }
    }

    /**
     * Writes the current orientation back into the launching intent and returns that intent with
     * result code 901, so the caller can read the final orientation from the result.
     */
    fun finishWithOrientation() {
        intent.putExtra("orientation", orientation)
        setResult(901, intent)
        finish()
        // On API 34 and up, passing 0 for both enter and exit animations suppresses the close
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        }
    }

    fun loadPreviewImage() {
        val preview = (binding as TapToShootBinding).preview
        // Before layout, the view's width and height are 0, so decoding is deferred to a
        // layout-change listener bound to this preview.
        if (preview.isLaidOut && !preview.isLayoutRequested) {
            // A photo turned by a quarter is decoded with width and height swapped
            val (width, height) = if (orientation == 90f || orientation == -90f) {
                Pair(preview.height, preview.width)
            } else {
                Pair(preview.width, preview.height)
            }
            // Example: a 1080×1920 preview with orientation 90 asks for a 1920×1080 decode. The
            // decoded bitmap is then rotated by the orientation before it is shown.
            val bitmap = FragmentResultHelper.decodeSampledBitmap(width, height, photoFile?.absolutePath)
            preview.setImageBitmap(FragmentResultHelper.rotateBitmap(bitmap, orientation))
        } else {
            preview.addOnLayoutChangeListener(LayoutChangeListener(this, preview))
        }
    }

    override fun onPause() {
        super.onPause()
        // Disabling the listener here and enabling it in onResume keeps orientation callbacks
        // limited to the time the activity is in the foreground.
        orientationListener.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
        // Records this activity's class name as the application's current tag on each resume.
        BriroRelApplication.appTag = FullScreenActivity::class.java.name
    }
}
