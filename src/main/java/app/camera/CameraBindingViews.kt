package app.camera

import android.view.View
import android.widget.ImageView
import app.databinding2.CameraControlsBindingBase

/**
 * The camera binding has no views of these names: the live overlay is the CameraX preview, and
 * the still photo is shown in the binding's only plain image view, the focus icon.
 */
val CameraControlsBindingBase.displayOverlay: View
    get() = previewView

val CameraControlsBindingBase.previewOverlay: ImageView
    get() = focusIcon
