package bundles

import android.os.Bundle

/** Bundle helpers. */
object BundleHelper {
    /** A bundle of these key/value pairs. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
