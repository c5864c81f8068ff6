package app.rejection

import com.prividex.brirorel.main.order.orderpreview.orderrejected.OrderRejectedFragment

/**
 * Mode 0 submits a list of images to the fragment's adapter; any other mode
 * toggles the selection of the image at the given index.
 */
class RejectionCallback(
    val fragment: OrderRejectedFragment,
    val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<RejectImage>
                fragment.orderRejectAdapter.submitList(list)
            }
            else -> {
                // Only the image at this index flips its selection; a null list stays null and an
                // index out of range changes nothing.
                val index = value as Int
                val images = (fragment.getViewModel() as RejectionViewModel).images
                images.value = images.value?.mapIndexed { i, image ->
                    if (i == index) image.copy(isSelected = !image.isSelected) else image
                }?.toMutableList()
            }
        }
    }
}
