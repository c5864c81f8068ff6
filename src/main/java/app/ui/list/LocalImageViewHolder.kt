package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ObservableField
import app.databinding2.ImageCardBinding
import com.prividex.brirorel.api.model.LocalImage

/**
 * Keeps a reference to the adapter and exposes itself to the layout through data binding.
 */
class LocalImageViewHolder(val adapter: LocalImageAdapter, val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Observable so the layout updates when a different image is bound to this holder.
     */
    val selectedImage = ObservableField<LocalImage>()

    init {
        // data-binding variable id under which this holder is exposed to the layout
        binding.setVariable(10, this)
    }
}
