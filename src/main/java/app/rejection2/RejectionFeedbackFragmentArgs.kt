/*
 * Holds the navigation arguments for the rejection feedback screen, an order id and the images to
 * review, and rebuilds them from a Bundle. fromBundle requires both keys and a non-null image
 * array, and throws IllegalArgumentException otherwise.
 */
package app.rejection2

import android.os.Bundle
import app.lambdas.NavArgs
import com.prividex.brirorel.api.model.Image

data class RejectionFeedbackFragmentArgs(
  val orderId: Int,
  val images: Array<Image>
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RejectionFeedbackFragmentArgs {
      // Set before reading so the Bundle can unparcel Image entries with this class's loader.
      bundle.classLoader = RejectionFeedbackFragmentArgs::class.java.classLoader
      val __orderId : Int
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getInt("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __images : Array<Image>?
      if (bundle.containsKey("images")) {
        @Suppress("UNCHECKED_CAST")
        val array = bundle.getParcelableArray("images")?.map { it as Image }?.toTypedArray()
        __images = array
      } else {
        throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
      }
      if (__images == null) {
        throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
      }
      return RejectionFeedbackFragmentArgs(__orderId, __images)
    }
  }

  /** The images to give feedback on (the view model is built from them). */
  val imageIds: Array<Image>
    get() = images
}
