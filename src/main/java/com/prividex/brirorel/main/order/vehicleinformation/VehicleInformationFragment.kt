/*
 * Lets the user confirm or rename a vehicle received through navigation arguments and then send it
 * on. setupViews seeds the view model's vehicle and name from those arguments and copies every
 * edit of the input into vehicleName. On Continue it calls fetchData, routing the response and
 * event LiveData through ObserverWrapper to VehicleInfoCallback. The description is built once
 * from the integration's current value and is shown only while the model is non-empty.
 */
package com.prividex.brirorel.main.order.vehicleinformation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.brirorel.viewmodel.ObserverWrapper
import app.order.vehicleinfo.VehicleInfoCallback
import com.prividex.brirorel.R
import com.prividex.brirorel.enums.Integration
import databinding.InputBindingBase
import java.util.Locale
import toolbar.ToolbarTitleSize
import vehicle.VehicleInformationFragmentArgs
import vehicle.VehicleInformationViewModel

class VehicleInformationFragment : BaseFragment<InputBindingBase>() {

    override val layoutId: Int
        get() = R.layout.fragment_vehicle_information

    val vehicleViewModel: VehicleInformationViewModel by viewModels()
    private val args: VehicleInformationFragmentArgs by navArgs()


    override fun getViewModel(): VehicleInformationViewModel = vehicleViewModel

    override fun setupViews(savedInstance: Bundle?) {
        setupToolbar(binding.lToolbar, getString(R.string.vehicle_information), ToolbarTitleSize.MEDIUM)
        getViewModel()
            .integration
            .observe(viewLifecycleOwner) { integration ->

                binding.button.isVisible = when (integration) {
                    else -> true
                }
            }


        // Continue sends the vehicle to the integration; the button waits for the answer, a
        // success dialog then closes the screen (VehicleInfoCallback).
        binding.button.setOnClickListener {
            // The button is disabled and dimmed to half opacity so further taps cannot start
            // another fetch from this listener.
            binding.button.isEnabled = false
            binding.button.alpha = 0.5f
            getViewModel().fetchData()
        }
        getViewModel().responseLiveData.observe(viewLifecycleOwner, ObserverWrapper(1, VehicleInfoCallback(this, 1)))
        getViewModel().eventState.observe(viewLifecycleOwner, ObserverWrapper(0, VehicleInfoCallback(this, 0)))

        // These values are set on every run of setupViews, after the observers above are attached,
        // so each time the view is built vehicleName starts again from the argument's name.
        getViewModel().vehicleLive.value = args.vehicle
        getViewModel().vehicleName.value = args.vehicle.name

        binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                getViewModel().vehicleName.value = editable.toString()
            }
        })

        // The integration is read only once here, so a later change does not update the text, and
        // a null integration passes null as the format argument. Lowercasing with Locale.ROOT
        // keeps the result independent of the device language.
        binding.textView.text =
            getString(
                R.string.vehicle_information_description,
                getViewModel().integration.value?.name?.lowercase(Locale.ROOT)?.let { com.bumptech.glide.f_2.d(it) }
            )

        getViewModel()
            .modelLive
            .observe(viewLifecycleOwner) { model ->
                binding.textView.isVisible =
                    !model.isNullOrEmpty()
            }
    }

}
