/*
 * Shows two camera preference switches. When the view is created it reads their stored values from
 * the view model's preferences and sets the switches. It then attaches a SwitchChangeListener to
 * each switch, indexed 0 and 1. Changes leave this screen only through those listeners.
 */
package com.prividex.brirorel.main.settings.camera

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseViewModel
import camera.CameraSettingsViewModel
import camera.SwitchChangeListener
import com.prividex.brirorel.R
import app.databinding2.CameraSettingsFragmentBinding
import toolbar.ToolbarType

class CameraSettingsFragment : BaseFragment<CameraSettingsFragmentBinding>() {

    private val cameraSettingsViewModel: CameraSettingsViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera_settings
    }

    override fun getViewModel(): CameraSettingsViewModel {
        return cameraSettingsViewModel
    }

    override fun setupToolbar(savedInstance: Bundle?) {
        initToolbar(binding.lToolbar, R.string.camera_settings, ToolbarType.LARGE)
    }

    /**
     * The switch values are set before the listeners are attached, so the initial values do not
     * fire SwitchChangeListener and write the same value back.
     */
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        
        // Initialize switches with current values
        binding.saveOriginalPhotosSwitch.isChecked = 
            cameraSettingsViewModel.preferences.get(false, "save_original_photos") as Boolean
        
        // The default is true here and false above, so an unset auto-transition shows as on while
        // an unset save-originals shows as off. The Boolean cast throws if the stored value has
        // another type.
        binding.autoTransitionSwitch.isChecked = 
            cameraSettingsViewModel.preferences.get(true, "camera_guide_auto_transition") as Boolean
        
        // Set up switch listeners
        binding.saveOriginalPhotosSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 0))
        
        // Index 0 belongs to saveOriginalPhotosSwitch and index 1 to autoTransitionSwitch. Keep
        // that pairing if these lines are rearranged.
        binding.autoTransitionSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 1))
    }
}
