/*
 * Posts a result bundle to the parent fragment manager, where a listener registered under the same
 * request key receives it.
 */
package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fragment results, posted to the fragment manager the fragment lives in. */
object FragmentResults {
    /** Posts [result] under [requestKey] for the listener of the previous screen. */
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        // parentFragmentManager throws if the fragment is not attached to a fragment manager.
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }

    /** Same as [setResult]. */
    fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
        setResult(result, fragment, requestKey)
    }
}
