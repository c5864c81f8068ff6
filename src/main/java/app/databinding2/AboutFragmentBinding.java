/*
 * Base binding of the about screen that holds the included toolbar binding and a SettingsViewModel
 * field that subclasses read.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.vm.SettingsViewModel;

/** The about screen's binding (fragment_about): the toolbar; rows post to the settings view model. */
public abstract class AboutFragmentBinding extends ViewDataBinding {

    public final ToolbarBinding toolbarBinding;

    public SettingsViewModel viewModel;

    public AboutFragmentBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        // The 1 is the local field count, the number of observables this binding can track.
        super((Object) _bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
    }

    /** The included toolbar. */
    public ToolbarBinding getLToolbar() {
        return toolbarBinding;
    }
}
