/*
 * Handles four kinds of callback for the shop selection screen, chosen by switchingField. One
 * takes a shop list response and updates the view model's list, selected shop and enabled flag.
 * One submits a list to the adapter, one shows a confirmation dialog, and one navigates to the
 * order list when given true. Each branch casts param to the type it expects and returns Unit.
 */
package app.syderex.ui

import app.dialog.ConfirmDialog
import app.lambdas.ActionDirections
import app.auth.response.Success
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.SyderexResponse
import com.prividex.brirorel.api.model.SyderexShop
import com.prividex.brirorel.main.syderex.SyderexSelectShopFragment

class ShopSelectionCallback: Function1<Any?, Any?> {

    private var fragment: SyderexSelectShopFragment
    private var switchingField: Int

    constructor(fragment: SyderexSelectShopFragment, switchingField: Int) : super() {
        this.switchingField = switchingField
        this.fragment = fragment
    }

    override fun invoke(param: Any?): Any? {
        when (switchingField) {
            0 -> {
                val success = param as Success
                val vm = fragment.getViewModel()
                val shops = (success.response as SyderexResponse).shops
                // The shop selected before this reload is read from sendEvent so that its
                // selection survives the new list.
                val prevShop = vm.sendEvent.value as SyderexShop?
                val list = vm.syderexList
                val updatedShops = if (prevShop != null) {
                    // Each shop is copied with isSelected true only when its id matches the
                    // previous shop. For example, ids 5 and 7 with a previous id of 7 leave only
                    // the second one selected.
                    shops?.map { shop ->
                        shop.copy(
                            isSelected = prevShop.syderexShopId == shop.syderexShopId,
                        )
                    }?.toMutableList()
                } else {
                    shops?.toMutableList()
                }
                // A null shops list becomes an empty list, so list.value is not left null by this
                // branch.
                list.value = updatedShops ?: mutableListOf()
                if (shops != null && shops.isNotEmpty()) {
                    // With exactly one shop, that shop is marked selected in place on the object
                    // already in the list, then published through sendEvent and the action is
                    // enabled. With several shops the action stays disabled until the user picks
                    // one.
                    if (shops.size == 1) {
                        val current = list.value as List<*>?
                        if (current != null) {
                            val first = current.first() as SyderexShop?
                            if (first != null) {
                                first.isSelected = true
                            }
                        }
                        val updated = list.value as List<*>?
                        vm.sendEvent.value = if (updated != null) updated.first() as SyderexShop? else null
                        vm.isEnabled.value = true
                    } else {
                        vm.isEnabled.value = false
                    }
                } else {
                    // A null or empty response sets syderexResult and leaves the selection and
                    // enabled flag unchanged.
                    vm.syderexResult.value = true
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val shops = param as List<SyderexShop>
                fragment.syderexSelectShopAdapter.submitList(shops)
                return Unit
            }
            2 -> {
                val confirmed = param as Boolean
                val frag = fragment
                frag.mainViewModel.sendEvent()
                val ctx = frag.requireContext()
                val titleStr = frag.getString(2131951865)
                val messageStr = frag.getString(2131951864)
                val buttonStr = frag.getString(2131951750)
                ConfirmDialog(ctx, titleStr, messageStr, buttonStr, null, null, null, false)
                return Unit
            }
            else -> {
                val confirmed = param as Boolean
                // Navigation happens only for true; false returns without any effect.
                if (confirmed) {
                    val nav = fragment.mainViewModel
                    nav.syderexSent(ActionDirections(R.id.action_syderexSelectShopFragment_to_orderListFragment))
                }
                return Unit
            }
        }
    }
}
