/*
 * Routes a selection from several fragments' lists, picking the branch by flag and casting owner
 * to the fragment type that branch expects, so a mismatched owner and flag throws
 * ClassCastException. Flag 0 opens an order preview, and flag 1 starts CreateInstructionsActivity
 * for a template id. Flags 2 and 3 rebuild the vehicle or shop list with one id marked selected.
 * Flag 4 and any other flag set a fragment result under SELECTED_ID, store the picked object in a
 * view model and call navController.r().
 */
package app.main.callbacks

import android.content.Intent
import com.prividex.brirorel.api.model.SyderexShop
import com.prividex.brirorel.api.model.SyderexVehicle
import com.prividex.brirorel.api.model.GuidesResponse
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.Template
import app.base.BaseFragment
import com.prividex.brirorel.main.OrderListFragment
import com.prividex.brirorel.main.TemplateListFragment
import com.prividex.brirorel.main.syderex.SyderexSelectCarRegistrationFragment
import com.prividex.brirorel.main.syderex.SyderexSelectShopFragment
import com.prividex.brirorel.main.order.BelriToSelectFragment
import com.prividex.brirorel.main.order.TemplateSelectFragment
import app.ui.vm.StoreOrderViewModel
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import app.gallery.MediaUtils
import bundles.BundleHelper
import results.FragmentResults

class SelectionHandler(val owner: BaseFragment<*>, val flag: Int) :
    (
        Any?, Any?, Any?
    ) -> Any? {
    override fun invoke(orEntityId: Any?, orObj: Any?, orSelectionType: Any?): Any? {
        when (flag) {
            0 -> {
                (this.owner as OrderListFragment).apply {
                    // Orders that are not viewable are ignored; nothing opens, and Unit is still
                    // returned.
                    if ((orObj as Order).isOrderViewable())
                        MediaUtils.navigate(
                            navController,
                            OpenOrderPreviewArgs(
                                (orObj as Order),
                                -1
                            )
                        )
                }
            }

            4 -> {
                (this.owner as BelriToSelectFragment).apply {
                    // orObj must be a GuidesResponse.Guide; any other type fails its cast only
                    // after the result has already been set.
                    FragmentResults.setResult(
                        BundleHelper.bundleOf(
                            "SELECTED_ID" to orEntityId
                        ), this, "UPDATE_GUIDE_SELECTION"
                    )
                    (orderViewModel as StoreOrderViewModel).selectedOrderLabel.set(orObj as GuidesResponse.Guide)
                    this.navController.r()
                }
            }

            3 -> {
                (this.owner as SyderexSelectShopFragment).apply {
                    val renewList = mutableListOf<SyderexShop>()
                    // Every shop is copied with isSelected true only where syderexShopId equals
                    // orEntityId: ids 5 and 8 with orEntityId 8 give false, true. A null list
                    // becomes empty.
                    val mutableOrderList: MutableList<SyderexShop> = getViewModel().syderexList.value?.map {
                        it.copy(isSelected = if (it.syderexShopId == orEntityId as Int?) true else false)
                    }?.toMutableList() ?: mutableListOf()
                    renewList.addAll(mutableOrderList)

                    //Find out syderex shop
                    getViewModel().sendEvent.value = renewList.firstOrNull { it.syderexShopId == orEntityId }
                    getViewModel().syderexList.value = renewList

                    // Keep the selected vehicle only if the selected shop offers it
                    var vehicle: SyderexVehicle? = null
                    getViewModel().sendEvent.value?.vehicles?.apply {
                        for (item in this) {
                            if (item.vehicleId == (getViewModel().loadingError.value as SyderexVehicle?)?.vehicleId) {
                                vehicle = getViewModel().loadingError.value as SyderexVehicle?
                                break
                            }
                        }
                    }
                    // Written even when nothing matched, so a shop with no vehicles, or no shop
                    // with that id, clears the previous vehicle to null.
                    getViewModel().loadingError.value = vehicle
                }
            }

            2 -> {
                (this.owner as SyderexSelectCarRegistrationFragment).apply {
                    val renewList = mutableListOf<SyderexVehicle>()
                    val mutableOrderList: MutableList<SyderexVehicle> =
                        sharedViewModel.value.orderList.value?.map {
                            // The same marking as for shops, applied to vehicleId; a non-Int
                            // orEntityId fails the cast.
                            it.copy(isSelected = if (it.vehicleId == orEntityId as Int?) true else false)
                        }?.toMutableList() ?: mutableListOf()
                    renewList.addAll(mutableOrderList)
                    // The matching vehicle, or null when no id matches, goes to loadingError
                    // before the list is replaced.
                    sharedViewModel.value.loadingError.value = renewList.find { it.vehicleId == orEntityId }
                    sharedViewModel.value.orderList.value = renewList
                }
            }

            1 -> {
                (this.owner as TemplateListFragment).apply {
                    // orEntityId must be a non-null Int and is passed as the TEMPLATE_ID extra.
                    this.pickTemplateLauncher.launch(
                        Intent(
                            this.requireContext(),
                            CreateInstructionsActivity::class.java
                        ).apply {
                            putExtra(
                                "TEMPLATE_ID",
                                (orEntityId as Int).toInt()
                            )
                        }
                    )
                }
            }

            else -> {
                (this.owner as TemplateSelectFragment).apply {
                    // Mirrors flag 4, using the UPDATE_TEMPLATE_SELECTION key and storing a
                    // Template in photoTitle.
                    FragmentResults.setResult(
                        BundleHelper.bundleOf(
                            "SELECTED_ID" to orEntityId
                        ), this, "UPDATE_TEMPLATE_SELECTION"
                    )
                    (sharedViewModel as StoreOrderViewModel).photoTitle.set(orObj as Template)
                    this.navController.r()
                }
            }
        }
        // Every branch falls through to here, so callers always receive Unit.
        return Unit
    }
}
