/*
 * Holds the shop row binding with the shop click handler; SyderexAdapter sets the shop on it.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewHolderSyderexShopBinding
import app.main.callbacks.SelectionHandler

class ShopViewHolder(viewHolderSyderexShopBinding: ViewHolderSyderexShopBinding, val shopClick: SelectionHandler) : RecyclerView.ViewHolder(viewHolderSyderexShopBinding.root) {

    val binding = viewHolderSyderexShopBinding
}
