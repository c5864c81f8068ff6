/*
 * One click listener class serves several buttons on the order preview screen, and the constructor
 * id picks the action. Id 0 passes the current order, the event logger and the stored order id to
 * e_2.Q. Id 1 opens a confirmation dialog for approving the order. Any other id opens the
 * rejection screen with the current edits.
 */
package app.order

import android.view.View
import app.dialog.ConfirmDialog
import app.gallery.navigateTo
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Image
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment

class OrderPreviewClickListener constructor(
    val `$fragment`: OrderPreviewFragment,
    val `$id`: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (this.`$id`) {
            0 -> {
                val fragment = this.`$fragment`
                (fragment.getViewModel().getOrderLiveData()
                    .getValue() as Order?)?.let { order ->
                    com.bumptech.glide.e_2.Q(fragment.getEventLogger(), order, fragment.getViewModel().getOrderStore().getOrderId())
                }
            }
            1 -> {
                val fragment = this.`$fragment`
                // The confirm action is a bound reference to the view model's approveOrder, and
                // the cancel action is null.
                ConfirmDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.dialog_confirm_title),
                    fragment.getString(R.string.dialog_confirm_message),
                    fragment.getString(R.string.order_details_approve_order),
                    fragment.getViewModel()::approveOrder,
                    fragment.getString(R.string.action_cancel),
                    null,
                    true
                )
            }
            else -> {
                val fragment = this.`$fragment`
                val order = fragment.getViewModel().getOrderLiveData().getValue()
                val edits = fragment.getViewModel().getEdits().getValue()
                // Does nothing until both the order and the edits have loaded. The edits list is
                // copied into an array for the navigation arguments.
                if (order != null && edits != null) {
                    val navController = fragment.getEventLogger()
                    val list = edits as List<Image>
                    navController.navigateTo(OpenOrderRejectedAction(order as Order, list.toTypedArray()))
                }
            }
        }
    }
}
