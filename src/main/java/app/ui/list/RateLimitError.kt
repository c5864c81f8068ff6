/*
 * Routes a Syderex row tap to the matching view holder's handler. It passes the item's id, the row
 * item and a null third argument.
 */
package app.ui.list

import android.view.View
import com.prividex.brirorel.api.model.SyderexShop
import com.prividex.brirorel.api.model.SyderexVehicle

/**
 * Row click of the Syderex lists: [kind] 0 passes the vehicle of a car registration row, 1 the
 * shop of a shop row, to the holder's selection handler (as id, item).
 */
class RateLimitError(
    private val holder: Any,
    private val item: Any,
    private val value: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind other than 0 is treated as a shop row.
        when (kind) {
            0 -> {
                // The casts throw ClassCastException when holder or value does not match the kind.
                val vehicle = value as SyderexVehicle
                (holder as CarRegistrationViewHolder).carRegistrationClick(vehicle.vehicleId, item, null)
            }
            else -> {
                val shop = value as SyderexShop
                (holder as ShopViewHolder).shopClick(shop.syderexShopId, item, null)
            }
        }
    }
}
