/*
 * Abstract data binding for a form with a save button, a submit button, a terms check box, a
 * Compose view and email, name and password input layouts, together with a RegisterViewModel
 * reference. The binding logic is left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import app.viewmodel.auth.RegisterViewModel;

public abstract class ConsentFormBinding extends ViewDataBinding {

    public ConsentFormBinding(DataBindingComponent component, View root, AppCompatButton saveButton, Button submitButton, AppCompatCheckBox checkBox, ComposeView composeView, TextInputLayout emailLayout, TextInputLayout nameLayout, TextInputLayout passwordLayout) {
        // The 4 is the ViewDataBinding local field count, which reserves four observable field
        // slots for the subclass.
        super((Object) component, root, 4);
        this.saveButton = saveButton;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.composeView = composeView;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
    }

    public final AppCompatButton saveButton;

    public final Button submitButton;

    public final AppCompatCheckBox checkBox;

    public final ComposeView composeView;

    public final TextInputLayout emailLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout passwordLayout;

    /**
     * Not assigned anywhere in this class.
     */
    public RegisterViewModel viewModel;

    /** The terms check box, whose label holds the terms links. */
    public AppCompatCheckBox getTermsCheckBox() {
        return checkBox;
    }

    /** The text with the terms links (the check box label). */
    public AppCompatCheckBox getLinkText() {
        // Returns the same object as getTermsCheckBox and the checkBox field, so a change made
        // through any of the three affects one view.
        return checkBox;
    }
}
