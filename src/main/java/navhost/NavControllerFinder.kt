/*
 * Gives Java callers static helpers for the screens' Navigation and Compose calls. It finds a
 * fragment's NavController through NavHostFragment, checks that the caller is on the main thread,
 * and builds an Offset from two floats or packs the floats into a Long.
 */
package navhost

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController of a fragment (androidx NavHostFragment.findNavController). */
object NavControllerFinder {

    /**
     * find delegates to this method, so both names return the same controller for a given
     * fragment.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController =
        NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun find(fragment: Fragment): NavController = findNavController(fragment)

    /** Throws unless called on the main thread. */
    @JvmStatic
    fun checkMainThread() {
        // A thread without a looper gets null from myLooper, which never equals the main looper,
        // so the check fails there too.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }

    /**
     * Takes the same x and y as offsetOf, but returns a Compose Offset value instead of the packed
     * Long.
     */
    @JvmStatic
    fun offset(x: Float, y: Float): Offset = Offset(x, y)

    /** The offset (x, y) packed into a Long, as Offset keeps it. */
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
