/*
 * Abstract base for the camera settings screen: it keeps the included toolbar binding and two
 * switches, and the getters return them under names for the settings they control.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CameraSettingsFragmentBinding extends ViewDataBinding {
    
    public final ToolbarBinding toolbarBinding;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public CameraSettingsFragmentBinding(DataBindingComponent _bindingComponent, View _root
        , ToolbarBinding toolbarBinding
        , SwitchCompat firstSwitch, SwitchCompat secondSwitch
        ) {
            // One observable slot is reserved; the subclass uses it for the included toolbar.
            super((Object) _bindingComponent, _root, 1
        );
        this.toolbarBinding = toolbarBinding;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    /** The included toolbar. */
    public ToolbarBinding getLToolbar() {
        return toolbarBinding;
    }

    /** The "save original photos" switch. */
    public SwitchCompat getSaveOriginalPhotosSwitch() {
        // The subclass fills firstSwitch from binding index 9.
        return firstSwitch;
    }

    /** The "camera guide auto transition" switch. */
    public SwitchCompat getAutoTransitionSwitch() {
        return secondSwitch;
    }
}
