/*
 * Base binding of the password-reset form that keeps the submit button, the three TextInputLayouts
 * and the UpdatePasswordViewModel that subclasses bind to.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.auth.UpdatePasswordViewModel;

/**
 * The password-reset form (fragment_password_reset): pin code, new password and confirmation, each
 * in a layout that shows its error, and the submit button.
 */
public abstract class BaseUpdatePasswordBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final TextInputLayout pinCodeError;

    public final TextInputLayout passwordError;

    public final TextInputLayout confirmPasswordError;

    public UpdatePasswordViewModel mViewModel;

    public BaseUpdatePasswordBinding(DataBindingComponent bindingComponent, View root, AppCompatButton submitButton,
            TextInputLayout pinCodeError, TextInputLayout passwordError, TextInputLayout confirmPasswordError) {
        // Three local field slots are reserved for the observables a subclass tracks.
        super((Object) bindingComponent, root, 3);
        this.submitButton = submitButton;
        this.pinCodeError = pinCodeError;
        this.passwordError = passwordError;
        this.confirmPasswordError = confirmPasswordError;
    }

    public UpdatePasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the view model. It sets no dirty flag and requests no rebind, so the views
     * refresh only when a subclass triggers binding.
     */
    public void setViewModel(UpdatePasswordViewModel viewModel) {
        mViewModel = viewModel;
    }
}
