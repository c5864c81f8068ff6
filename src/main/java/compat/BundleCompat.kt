/*
 * Forwards to androidx BundleCompat so that Java callers get its class-checked parcelable lookup.
 */
package compat

import android.os.Bundle

/** androidx.core.os.BundleCompat's type-checked parcelable lookup. */
object BundleCompat {
    @JvmStatic
    fun <T> getParcelable(bundle: Bundle, key: String?, clazz: Class<T>): T? =
        androidx.core.os.BundleCompat.getParcelable(bundle, key, clazz)
}
