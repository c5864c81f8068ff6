/*
 * Holds a registration form's views, namely a button, a text input layout with its edit text and
 * an included toolbar binding, plus a ProfileViewModel variable. getLToolbar and getIncludedLayout
 * both return the same toolbar binding, and getMEditText returns mInputText, so callers may use
 * any of these names.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.vm.ProfileViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterFormBinding extends ViewDataBinding {
    public final AppCompatButton mButton;
    public final ToolbarBinding mIncludedLayout;
    public final TextInputEditText mInputText;
    public final TextInputLayout mLayout;
    /**
     * Stays null until it is assigned.
     */
    public ProfileViewModel mViewModel;

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root,
            AppCompatButton button, TextInputLayout layout, TextInputEditText inputText,
            ToolbarBinding includedLayout) {
        // Reserves two observable local field slots.
        super((Object) bindingComponent, root, 2);
        this.mButton = button;
        this.mLayout = layout;
        this.mInputText = inputText;
        this.mIncludedLayout = includedLayout;
    }

    /** The included toolbar. */
    public ToolbarBinding getLToolbar() {
        return mIncludedLayout;
    }

    /** The email field. */
    public TextInputEditText getMEditText() {
        return mInputText;
    }

    /** The included toolbar. */
    public ToolbarBinding getIncludedLayout() {
        return mIncludedLayout;
    }
}
