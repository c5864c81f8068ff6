/*
 * Lists either car registrations or shops, fixed when the adapter is built: the public
 * constructors choose the row kind (0 vehicles, 1 shops) and the ItemDiffCallback type (1 or 2).
 * Row creation and binding both switch on that stored kind, not on RecyclerView's view type, so
 * one adapter never mixes row kinds.
 */
package app.ui.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewHolderSyderexShopBinding
import app.databinding2.ViewholderSyderexCarRegistrationBinding
import app.main.callbacks.SelectionHandler
import app.ui.diff.ItemDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prividex.brirorel.api.model.SyderexShop
import com.prividex.brirorel.api.model.SyderexVehicle

open class SyderexAdapter private constructor(private val viewType: Int, private val shopClick: SelectionHandler, diffType: Int) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(diffType)) {

    /**
     * Car registration list: row kind 0, diff type 1; the handler is kept as shopClick.
     */
    constructor(carRegistrationClick: SelectionHandler) : this(0, carRegistrationClick, 1)

    // the byte only tells this overload apart from the car registration one
    constructor(shopClick: SelectionHandler, b: Byte) : this(1, shopClick, 2)

    /**
     * Items are cast by the adapter's own viewType, so the submitted list must hold only
     * SyderexVehicle or only SyderexShop, or the cast fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as CarRegistrationViewHolder
                val vehicle = getItem(position) as SyderexVehicle
                // The vehicle is passed twice and 0 marks the car registration kind; the shop
                // branch passes 1.
                holder.itemView.setOnClickListener(RateLimitError(holder, vehicle, vehicle, 0))
                holder.binding.apply {
                    setVehicle(vehicle)
                    executePendingBindings()
                }
            }
            else -> {
                holder as ShopViewHolder
                val shop = getItem(position) as SyderexShop
                holder.itemView.setOnClickListener(RateLimitError(holder, shop, shop, 1))
                holder.binding.apply {
                    this.shop = shop
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType parameter is ignored; only one row kind exists per adapter. Both branches
        // pass shopClick, the handler from whichever constructor was used.
        return when (this.viewType) {
            0 -> {
                CarRegistrationViewHolder(ViewholderSyderexCarRegistrationBinding.inflate(LayoutInflater.from(parent.context), parent, false), shopClick)
            }
            else -> {
                ShopViewHolder(ViewHolderSyderexShopBinding.inflate(LayoutInflater.from(parent.context), parent, false), shopClick)
            }
        }
    }
}
