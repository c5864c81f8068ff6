package app.ui.list

import I2.r0_2
import app.databinding2.ViewHolderSyderexShopBinding
import app.main.callbacks.SelectionHandler

/**
 * Holds the shop binding and click handler for shop rows.
 */
class ShopViewHolder(viewHolderSyderexShopBinding: ViewHolderSyderexShopBinding, val shopClick: SelectionHandler) : r0_2(viewHolderSyderexShopBinding.root) {

    val binding = viewHolderSyderexShopBinding
}
