/*
 * Row holder for the order-image mode of OrderImageAdapter. It keeps the binding and the height
 * that the adapter's bind step applies to the image view, along with the click callback.
 */
package app.order

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageUriBinding

class OrderImageViewHolder constructor(
    val imageHeight: Float, 
    val onImageClick: (Int, ImageView) -> Unit, 
    val binding: ImageUriBinding
) : RecyclerView.ViewHolder(binding.root) {
    /** The row's position in the adapter. */
    fun position(): Int = bindingAdapterPosition
}
