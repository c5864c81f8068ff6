/*
 * Base binding for a layout with an included toolbar and a settings view model slot; it reserves
 * one observable local field by passing 1 to ViewDataBinding, and getLToolbar returns the toolbar
 * binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.vm.SettingsViewModel;

public abstract class PreferencesFragmentBinding extends ViewDataBinding {
    public SettingsViewModel model;
    public final ToolbarBinding toolbarBinding;

    public PreferencesFragmentBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        super((Object) _bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
    }

    /** The included toolbar. */
    public ToolbarBinding getLToolbar() {
        return toolbarBinding;
    }
}
