/*
 * Decides whether a version string reported by the API is newer than the installed app by
 * comparing dotted numeric parts. The installed version name comes from the package manager, using
 * the Context held in the Koin container.
 */
package app.main.callbacks

import android.content.Context
import org.koin.core.context.GlobalContext

/** Compares a version from the API ("1.2.3") with the installed app's version name. */
object AppVersion {

    /** True when [version] is newer than the installed version; false for a missing version. */
    fun isNewerThanInstalled(version: String?): Boolean {
        if (version.isNullOrBlank()) return false
        // Koin must already be started with a Context registered, or this lookup throws.
        val context = GlobalContext.get().get<Context>()
        // A null installed version name counts as not newer.
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return false
        return compare(version, installed) > 0
    }

    /** Compares dotted version numbers part by part; missing parts count as 0. */
    fun compare(a: String, b: String): Int {
        // Parts that are not plain numbers count as 0, so "1.2b" compares equal to "1.0".
        val left = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        // Example: for "1.10" against "1.9", the parts are [1,10] and [1,9], index 1 gives 10 > 9,
        // and the result is positive. For "2" against "2.0.0", the padded zeros match and the
        // result is 0.
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
