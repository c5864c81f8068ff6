/*
 * Base binding for a form with a title, four text fields, a submit button and an included toolbar;
 * it holds these views and a profile view model slot for a subclass to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.vm.ProfileViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    public final TextView titleView;
    public final AppCompatButton submitButton;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final ToolbarBinding toolbarBinding;
    public final EditText thirdEditText;
    public final EditText fourthEditText;
    public ProfileViewModel viewModel;

    public ProfileFragmentBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, AppCompatButton submitButton, EditText firstEditText, EditText secondEditText, ToolbarBinding toolbarBinding, EditText thirdEditText, EditText fourthEditText) {
        // Reserves one observable local field for change tracking; the views arrive already found
        // and are stored as given.
        super((Object) _bindingComponent, _root, 1);
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.toolbarBinding = toolbarBinding;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
    }

    /** The included toolbar. */
    public ToolbarBinding getLToolbar() {
        return toolbarBinding;
    }
}
