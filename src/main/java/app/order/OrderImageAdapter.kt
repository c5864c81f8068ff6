/*
 * A RecyclerView list adapter with one of two fixed modes, chosen by the constructor: order images
 * from Uri items, or rejected images from RejectImage items. The stored mode, not the viewType
 * argument RecyclerView passes in, decides which binding is inflated and how items and holders are
 * cast. The submitted items must therefore match the constructor that was used. The click callback
 * is stored untyped and cast back to its function type when each holder is created.
 */
package app.order

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageBinding
import app.databinding2.ImageUriBinding
import app.diff.DiffCallback
import app.rejection.RejectImage
import app.rejection.RejectImageViewHolder
import app.rejection.RejectionCallback
import app.ui.click.ClickListener

class OrderImageAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    // 0 = order images, 1 = rejected images; decides both binding and inflation
    val viewType: Int
    val imageHeight: Float
    /**
     * Holds a RejectionCallback or an (Int, ImageView) -> Unit, depending on the constructor.
     * onCreateViewHolder relies on the mode to pick the matching cast.
     */
    val onImageClick: Function<*>

    constructor(imageHeight: Float, onRejectImageClick: RejectionCallback) : super(DiffCallback(6)) {
        viewType = 1
        this.imageHeight = imageHeight
        onImageClick = onRejectImageClick
    }

    constructor(imageHeight: Float, onImageClick: (Int, ImageView) -> Unit) : super(DiffCallback(5)) {
        viewType = 0
        this.imageHeight = imageHeight
        this.onImageClick = onImageClick
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                val orderHolder = holder as OrderImageViewHolder
                val uri = this.getItem(position) as Uri
                val binding = orderHolder.binding
                val imageView = binding.mImage
                // The transition name is built from the holder's adapter position, so the third
                // row gets "image_2". This gives each image view a distinct name for
                // shared-element transitions.
                imageView.transitionName = "image_${orderHolder.bindingAdapterPosition}"
                binding.mImage.setOnClickListener(ClickListener(orderHolder, 23))
                binding.mImage.layoutParams.height = orderHolder.imageHeight.toInt()
                binding.setUri(uri)
                // Applies the new uri right away instead of waiting for the next frame, so a
                // recycled row does not briefly show its old image.
                binding.executePendingBindings()
            }
            else -> {
                val rejectHolder = holder as RejectImageViewHolder
                val rejectImage = this.getItem(position) as RejectImage
                val binding = rejectHolder.binding
                binding.firstImage.setOnClickListener(ClickListener(rejectHolder, 24))
                binding.firstImage.layoutParams.height = rejectHolder.radius.toInt()
                binding.setPreview(rejectImage)
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val onClick = this.onImageClick
        val imageHeight = this.imageHeight
        return when (this.viewType) {
            0 -> {
                val layoutInflater = LayoutInflater.from(group.context)
                val inflate = ImageUriBinding.inflate(layoutInflater, group, false)
                OrderImageViewHolder(imageHeight, onClick as (Int, ImageView) -> Unit, inflate)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(group.context)
                val inflate = ImageBinding.inflate(layoutInflater, group, false)
                RejectImageViewHolder(imageHeight, onClick as RejectionCallback, inflate)
            }
        }
    }

    /** Shows [images] (order-image mode): their thumbnails, else their full images. */
    fun updateImages(images: List<com.prividex.brirorel.api.model.Image>?) {
        // Images with neither a thumbnail nor a url are dropped, so the list can come out shorter
        // than images. A null images list submits null and clears the adapter.
        submitList(images?.mapNotNull { it.thumbnail ?: it.url }?.map { Uri.parse(it) })
    }
}
