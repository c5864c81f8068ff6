/*
 * Lets the user pick a vehicle from the shop chosen earlier and keeps the choice in the
 * syderex_graph view model. onViewCreated derives orderList from the selected shop's vehicles and
 * the remembered selectedVehicle. observeViewModel then sends each orderList change to
 * CallbackDispatcher index 21. The adapter reports picks through SelectionHandler index 2, and the
 * confirm button uses ClickListener index 17.
 */
package com.prividex.brirorel.main.syderex

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import adapters.BillinkSelectCarRegistrationAdapter
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.main.callbacks.SelectionHandler
import app.ui.click.ClickListener
import com.prividex.brirorel.R
import databinding.BillinkSelectCarRegistrationBinding
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.LambdaObserver
import toolbar.ToolbarType
import app.ui.vm.SyderexViewModel

/**
 * Vehicle picker for the shop chosen on the previous screen, read from the shared syderex_graph
 * view model.
 */
class SyderexSelectCarRegistrationFragment: BaseBindingFragment<BillinkSelectCarRegistrationBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_syderex_select_registration

    lateinit var syderexSelectCarRegistrationAdapter: BillinkSelectCarRegistrationAdapter
    val syderexViewModel: SyderexViewModel by navGraphViewModels(R.id.syderex_graph) { defaultViewModelProviderFactory }

    override fun getViewModel(): BaseViewModel {
        return syderexViewModel
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        syderexSelectCarRegistrationAdapter = BillinkSelectCarRegistrationAdapter(SelectionHandler(this, 2))
        binding.recyclerView.adapter = syderexSelectCarRegistrationAdapter
        binding.confirmButton.setOnClickListener(
            ClickListener(
                this,
                17
            )
        )

    }

    override fun observeViewModel() {
        super.observeViewModel()
        syderexViewModel.orderList.observe(
            viewLifecycleOwner,
            LambdaObserver(
                CallbackDispatcher(
                    this,
                    21
                )
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.lToolbar, R.string.select_car_registration, ToolbarType.MEDIUM)
        // Example: if the shop has vehicles with ids 1 and 2 and selectedVehicle has id 2, the
        // result holds copies flagged false and true. If no shop is selected, registrations is
        // null and orderList becomes null. Because copies are used, the shop's own entries stay
        // unchanged.
        syderexViewModel.let { vm ->
            val selectedShop = vm.syderexList.value?.firstOrNull { it.isSelected }
            val registrations = selectedShop?.vehicles?.toMutableList()

            val selectedVehicle = vm.selectedVehicle.value

            // Mark the previously chosen vehicle as selected in the shop's list
            if (selectedVehicle != null) {
                vm.orderList.value = registrations?.mapTo(ArrayList(registrations.size)) {
                    registration ->
                    if (selectedVehicle.vehicleId == registration.vehicleId) {
                        registration.copy(isSelected = true)
                    } else {
                        registration.copy(isSelected = false)
                    }
                }?.toMutableList()
            } else {
                // Without a remembered vehicle, the entries keep the isSelected values they
                // already carry, in a fresh mutable copy.
                vm.orderList.value = registrations
            }
            }
        }

    /** The Syderex flow's view model, shared across syderex_graph. */
    val sharedViewModel: Lazy<SyderexViewModel> = lazy { syderexViewModel }
}
