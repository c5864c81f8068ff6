/*
 * Shows local images from the plain images list, without diffing: getItemCount and binding read
 * that list directly. Each row loads its file with Glide, center-cropped, and shows the right
 * image and overlay only when the image is selected. Holders come from the data-bound image card
 * layout and keep this adapter.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.ImageCardBinding
import com.bumptech.glide.Glide
import com.prividex.brirorel.api.model.LocalImage
import com.prividex.brirorel.main.order.LocalImageSelectorFragment

class LocalImageAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var fragment: LocalImageSelectorFragment? = null
    var images: List<LocalImage> = mutableListOf()
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LocalImageViewHolder
        val image = images[position]
        // The holder exposes itself to the layout, so the layout sees the image at this position.
        holder.selectedImage.set(image)
        holder.binding.apply {
            Glide.with(root.context)
                    .load(image.file)
                    .centerCrop()
                    .into(leftImage)
            // Both states are set every time because holders are recycled; a row that showed a
            // selected image must hide the marks again.
            rightImage.visibility = if (image.isSelected) View.VISIBLE else View.GONE
            overlayView.visibility = if (image.isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // layout of a single local image item
        return LocalImageViewHolder(this, DataBindingUtil.inflate<ImageCardBinding>(inflater, 2131492975, parent, false))
    }
}
