/*
 * Supplies the options menu for the order preview screen. onCreateMenu inflates the order-details
 * menu and tints its first item by whether the details have any published content.
 * onMenuItemSelected does not use the details captured at construction. It reads the latest
 * details from the fragment's view model and navigates to the details screen with them.
 */
package app.order

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import navhost.NavControllerFinder
import app.gallery.navigateTo
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.OrderDetail
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment

class OrderDetailMenuProvider constructor(
    val orderDetail: OrderDetail?,
    val `$fragment`: OrderPreviewFragment
) : MenuProvider {
    
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.getItemId() == R.id.action_file_details) {
            val fragment = this.`$fragment`
            val navController = NavControllerFinder.findNavController(fragment)
            val detail = fragment.getViewModel().getDetails().getValue() as OrderDetail?
            navController.navigateTo(OpenOrderDetailsAction(detail?.details))
        }
        // Returns false even after navigating, so the selection is reported as not consumed.
        return false
    }
    
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
        menuInflater.inflate(R.menu.order_details_menu, menu)
        val orderDetail = this.orderDetail
        if (orderDetail != null) {
            menu.getItem(0)?.icon?.setTint(ContextCompat.getColor(this.`$fragment`.requireContext(), {
                val details = orderDetail.details
                // Gray when details is null, published is null, or published is empty. For
                // example, null details or an empty published value gives gray_s30, and a
                // non-empty published value gives theme_bright.
                if ((if (details == null) null else details.published)
                        ?.isEmpty() != false) R.color.gray_s30 else R.color.theme_bright
            }.invoke()))
        }
    }
}
