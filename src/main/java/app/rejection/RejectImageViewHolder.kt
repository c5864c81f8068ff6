package app.rejection

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageBinding

/**
 * [RecyclerView.ViewHolder] implementation for rejected images grid.
 *
 * @property onRejectImageClick callback on an image click
 * @property binding the binding that holds the item views
 */
class RejectImageViewHolder(
    val radius: Float,
    val onRejectImageClick: RejectionCallback,
    val binding: ImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    /** The row's position in the adapter. */
    fun position(): Int = bindingAdapterPosition
}
