/*
 * Holds the single required orderId navigation argument and reads it from a Bundle. It throws
 * IllegalArgumentException when the key is absent instead of falling back to a default.
 */
package app.syderex.ui

import app.lambdas.NavArgs
import android.os.Bundle

data class SyderexSelectShopFragmentArgs(
    val orderId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SyderexSelectShopFragmentArgs {
            bundle.classLoader = SyderexSelectShopFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return SyderexSelectShopFragmentArgs(bundle.getInt("orderId"))
        }
    }
}
