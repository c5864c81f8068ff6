/*
 * Drives the hand-off from the camera screen to a full-screen photo preview around an animation.
 * When the animation starts, the display overlay is hidden and Glide loads the photo into the
 * preview overlay. When it ends, FullScreenActivity is launched through the fragment's result
 * launcher with the file, the pending rotation and the hide-transition flag.
 */
package app.camera

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.Animation
import app.ui.TransitionHelper
import com.bumptech.glide.Glide
import com.prividex.brirorel.main.order.FullScreenActivity
import com.prividex.brirorel.main.order.camera.CameraFragment
import java.io.File

class PreviewTransitionListener(private val fragment: CameraFragment, private val photoFile: File, private val hideTransition: Boolean) : Animation.AnimationListener {
  override fun onAnimationEnd(animation: Animation?) {
    val resultLauncher = fragment.activityCameraFullScreenPreviewResult
    val intent = Intent(fragment.requireActivity(), FullScreenActivity::class.java)
    intent.putExtra("photo_file", photoFile)
    intent.putExtra("orientation", fragment.pendingRotation)
    intent.putExtra("hide_transition", hideTransition)
    resultLauncher.launch(intent)
    // The activity transition override is applied only on Android 14 and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      TransitionHelper.overrideTransition(fragment.requireActivity())
    }
  }

  override fun onAnimationStart(animation: Animation?) {
    fragment.binding().displayOverlay.visibility = View.INVISIBLE
    fragment.binding().previewOverlay.visibility = View.VISIBLE
    Glide.with(fragment.binding().root.context)
        .load(photoFile)
        .fitCenter()
        .into(fragment.binding().previewOverlay)
  }

  override fun onAnimationRepeat(animation: Animation?) {}
}
