/*
 * Carries the background category id a screen is opened with; fromBundle rebuilds it from a
 * Bundle.
 */
package app.ui.click

import android.os.Bundle
import app.lambdas.NavArgs

data class BackgroundsFragmentArgs(
    val backgroundCategoryId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackgroundsFragmentArgs {
            bundle.classLoader = BackgroundsFragmentArgs::class.java.classLoader
            val __backgroundCategoryId : Int
            if (bundle.containsKey("backgroundCategoryId")) {
                __backgroundCategoryId = bundle.getInt("backgroundCategoryId")
            } else {
                // There is no default, so a Bundle without the key fails here rather than silently
                // reading getInt's 0.
                throw IllegalArgumentException("Required argument \"backgroundCategoryId\" is missing and does not have an android:defaultValue")
            }
            return BackgroundsFragmentArgs(__backgroundCategoryId)
        }
    }
}
