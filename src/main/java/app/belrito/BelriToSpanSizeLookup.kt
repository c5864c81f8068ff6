/*
 * Gives the add-image button row three grid spans and every other row one, chosen by the adapter's
 * view type.
 */
package app.belrito

import app.recycler.SpanSizeLookupBase
import com.prividex.brirorel.main.order.belrito.BelriToFragment

class BelriToSpanSizeLookup(
    val fragment: BelriToFragment
) : SpanSizeLookupBase(0) {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.belriToAdapter.getItemViewType(position)) {
            ButtonsBindingBase.ADDITIONAL_IMAGE_BUTTON.ordinal -> { 3 }
            else -> { 1 }
        }
    }
}
