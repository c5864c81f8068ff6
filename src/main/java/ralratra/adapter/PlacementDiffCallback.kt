/*
 * Tells DiffUtil whether two items are the same entry and whether their contents match. kind
 * selects the cast: 0 pairs, 1 vehicles, 2 shops, 3 orders, 4 templates, 5 URIs, 6 rejected images
 * and anything else image items. Identity uses full equality, while content compares only an id or
 * key field. A wrong kind for the list makes the casts throw.
 */
package ralratra.adapter

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.prividex.brirorel.api.model.SyderexShop
import com.prividex.brirorel.api.model.SyderexVehicle
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.Template
import app.belrito.BelriToAdditionalImageItem
import belrito.BelriToImageItem
import app.belrito.BelriToTemplateImageItem
import app.rejection.RejectImage

/**
 * [DiffUtil.ItemCallback] shared by several list adapters.
 * [kind] selects the item type that is compared.
 */
class PlacementDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * For kinds above 6 the casts only check the type, and the result is always false, so DiffUtil
     * never matches old and new image items.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as Pair<Any, Any>) == (newItem as Pair<Any, Any>)
        1 -> (oldItem as SyderexVehicle) == (newItem as SyderexVehicle)
        2 -> (oldItem as SyderexShop) == (newItem as SyderexShop)
        3 -> (oldItem as Order) == (newItem as Order)
        4 -> (oldItem as Template) == (newItem as Template)
        5 -> (oldItem as Uri) == (newItem as Uri)
        6 -> (oldItem as RejectImage) == (newItem as RejectImage)
        else -> {
            oldItem as BelriToImageItem
            newItem as BelriToImageItem
            false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // Pairs match when their first values have the same Int value, so 3 and 3L count as equal;
        // the second value is ignored.
        0 -> {
            val o = oldItem as Pair<Any, Any>
            val n = newItem as Pair<Any, Any>
            (o.first as Number).toInt() == (n.first as Number).toInt()
        }
        1 -> (oldItem as SyderexVehicle).vehicleId == (newItem as SyderexVehicle).vehicleId
        2 -> (oldItem as SyderexShop).syderexShopId == (newItem as SyderexShop).syderexShopId
        3 -> (oldItem as Order).id == (newItem as Order).id
        4 -> (oldItem as Template).id == (newItem as Template).id
        5 -> (oldItem as Uri) == (newItem as Uri)
        6 -> (oldItem as RejectImage).id == (newItem as RejectImage).id
        else -> {
            oldItem as BelriToImageItem
            newItem as BelriToImageItem
            // Additional images compare by file, template images match if either the template file
            // or the photo file is equal, and mixed types fall back to equals.
            when {
                oldItem is BelriToAdditionalImageItem && newItem is BelriToAdditionalImageItem ->
                    oldItem.file == newItem.file
                oldItem is BelriToTemplateImageItem && newItem is BelriToTemplateImageItem ->
                    oldItem.belriTo.belriToFile == newItem.belriTo.belriToFile ||
                        oldItem.belriTo.photoFile == newItem.belriTo.photoFile
                else -> oldItem == newItem
            }
        }
    }
}
