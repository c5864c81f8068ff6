package ralratra.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.click.FragmentFunction
import app.databinding2.ImagePairBinding

/**
 * ViewHolder for the logo placement list.
 * It keeps the owning adapter, the row binding and the click callback.
 */
class PlacementViewHolder(
    val adapter: RalraTraAdapter,
    val binding: ImagePairBinding,
    val onRalraTraClick: FragmentFunction
) : RecyclerView.ViewHolder(binding.root)
