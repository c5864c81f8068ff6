/*
 * One observer class for the order preview screen's LiveData streams, with the constructor id
 * picking the handler. The order stream sets the toolbar, the buttons and the status label from
 * the order's status, and the details stream swaps in a new menu provider. Two event streams
 * navigate to the approved screen or pop the back stack. Two image-list streams refresh the
 * thumbnails and fill the originals or edits adapter.
 */
package app.order

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.gallery.navigateTo
import app.toolbar.ToolbarType
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Image
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.OrderDetail
import com.prividex.brirorel.enums.OrderStatus
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment

class OrderPreviewObserver constructor(
    val `$fragment`: OrderPreviewFragment,
    val `$id`: Int
) : (Any?) -> Unit {
    /**
     * Holds the provider this observer added last, so the next details update can remove it before
     * adding a replacement. Without it, each update would add another menu.
     */
    private var menuProvider: OrderDetailMenuProvider? = null
    
    override fun invoke(obj: Any?) {
        when (this.`$id`) {
            0 -> {
                (obj as Order?)?.let { order ->
                    val fragment = this.`$fragment`
                    fragment.setupToolbar(fragment.getBinding().lToolbar, 
                        fragment.getString(R.string.order_preview_title, order.name), 
                        ToolbarType.SMALL)
                    // Publish shows only when approved, approve and reject only while approval is
                    // required.
                    fragment.getBinding().bPublish.setVisibility(if (order.getOrderStatus() == OrderStatus.APPROVED) View.VISIBLE else View.GONE)
                    fragment.getBinding().btnApproveOrder.setVisibility(if (order.getOrderStatus() == OrderStatus.APPROVAL_REQUIRED) View.VISIBLE else View.GONE)
                    fragment.getBinding().btnRejectOrder.setVisibility(if (order.getOrderStatus() == OrderStatus.APPROVAL_REQUIRED) View.VISIBLE else View.GONE)
                    val textView = fragment.getBinding().statusText
                    // Only APPROVED and REJECTED show a label, in theme_bright and red. Any other
                    // status, such as APPROVAL_REQUIRED, hides the label.
                    when (order.getOrderStatus()) {
                        OrderStatus.APPROVED -> {
                            textView.setText(fragment.getString(R.string.approved))
                            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.theme_bright))
                            textView.setVisibility(View.VISIBLE)
                        }
                        OrderStatus.REJECTED -> {
                            textView.setText(fragment.getString(R.string.rejected))
                            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.red))
                            textView.setVisibility(View.VISIBLE)
                        }
                        else -> {
                            textView.setVisibility(View.GONE)
                        }
                    }
                }
            }
            1 -> {
                val details = obj as OrderDetail?
                this.menuProvider?.let { this.`$fragment`.requireActivity().removeMenuProvider(it) }
                val provider = OrderDetailMenuProvider(details, this.`$fragment`)
                this.menuProvider = provider
                // Tied to the view lifecycle at RESUMED, so the menu appears only while the view
                // is resumed and is dropped when the view is destroyed.
                this.`$fragment`.requireActivity().addMenuProvider(provider, this.`$fragment`.getViewLifecycleOwner(), Lifecycle.State.RESUMED)
            }
            2 -> {
                // Ignores the event value and navigates with the order the view model currently
                // holds. Nothing happens if no order has loaded yet.
                val fragment = this.`$fragment`
                (fragment.getViewModel().getOrderLiveData()
                    .getValue() as Order?)?.let { order ->
                    fragment.getEventLogger().navigateTo(OpenOrderApprovedAction(order))
                }
            }
            3 -> {
                this.`$fragment`.getEventLogger().popBackStack()
            }
            4 -> {
                (obj as List<Image>?)!!.let { order ->
                    val fragment = this.`$fragment`
                    // The !! throws on a null list, so this stream must not emit null. The
                    // thumbnails go to showThumbnails, and the result of a_2.w on them plus the
                    // corner-radius dimension goes to the originals adapter.
                    fragment.showThumbnails(order.map({ image -> image.thumbnail }))
                    fragment.getOriginalsAdapter()
                        .submitList(android.support.v4.media.session.a_2.w(order.map({ image -> image.thumbnail }),
                            fragment.getResources().getDimension(R.dimen.image_auto_corner_radius)))
                    fragment.updateEmptyState()
                }
            }
            else -> {
                (obj as List<Image>?)!!.let { order ->
                    val fragment = this.`$fragment`
                    // Same steps as id 4, but the list goes to the edits adapter.
                    fragment.showThumbnails(order.map({ image -> image.thumbnail }))
                    fragment.getEditsAdapter()
                        .submitList(android.support.v4.media.session.a_2.w(order.map({ image -> image.thumbnail }),
                            fragment.getResources().getDimension(R.dimen.image_auto_corner_radius)))
                    fragment.updateEmptyState()
                }
            }
        }
    }
}
