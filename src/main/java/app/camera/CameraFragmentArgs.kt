/*
 * Rebuilds the camera screen's navigation argument from a Bundle. It reads the float stored under
 * "lastOrientation" and uses 0 when that key is absent.
 */
package app.camera

import androidx.navigation.NavArgs
import android.os.Bundle

data class CameraFragmentArgs(val lastOrientation: Float) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraFragmentArgs {
      bundle.classLoader = CameraFragmentArgs::class.java.classLoader
      val __lastOrientation : Float
      if (bundle.containsKey("lastOrientation")) {
        __lastOrientation = bundle.getFloat("lastOrientation")
      } else {
        __lastOrientation = 0.0f
      }
      return CameraFragmentArgs(__lastOrientation)
    }
  }
}
