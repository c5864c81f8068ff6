/*
 * Reads the floor category id from a navigation Bundle; the key is required.
 */
package floors

import android.os.Bundle
import app.lambdas.NavArgs

/** The floors step's argument: the floor category whose floors are shown. */
data class FloorsFragmentArgs(
    val floorCategoryId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FloorsFragmentArgs {
            bundle.classLoader = FloorsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("floorCategoryId")) {
                throw IllegalArgumentException("Required argument \"floorCategoryId\" is missing and does not have an android:defaultValue")
            }
            // Gives 0 if the stored value is not an Int, even though the key check passed.
            return FloorsFragmentArgs(bundle.getInt("floorCategoryId"))
        }
    }
}
