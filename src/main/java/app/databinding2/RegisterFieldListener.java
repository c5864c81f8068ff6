/*
 * Writes an edited text field back into the RegisterViewModel's RegisterData as the listener of a
 * two-way binding. One class serves two fields: kind 0 copies the name input into setName, and any
 * other kind copies the password input into setPassword. If the binding has no view model, or the
 * view model has no registerData, the edit is dropped.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.auth.RegisterViewModel;

import com.prividex.brirorel.api.model.RegisterData;

public final class RegisterFieldListener implements InverseBindingListener {
    /**
     * 0 selects the name field, and every other value selects the password field.
     */
    public final int mKind;
    public final FragmentRegisterBinding mBinding;

    public RegisterFieldListener(FragmentRegisterBinding binding, int kind) {
        this.mKind = kind;
        this.mBinding = binding;
    }

    @Override
    public final void onChange() {
        switch (this.mKind) {
            case 0: {
                FragmentRegisterBinding binding = this.mBinding;
                // getTextString turns the input's current text into the String stored in the
                // model.
                String text = TextViewBindingAdapter.getTextString(binding.getNameInput());
                RegisterViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    RegisterData user = viewModel.registerData;
                    if (user != null) {
                        user.setName(text);
                    }
                }
                break;
            }
            default: {
                FragmentRegisterBinding binding = this.mBinding;
                // The same read as for the name, here taken from the password input.
                String text = TextViewBindingAdapter.getTextString(binding.getPasswordInput());
                RegisterViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    RegisterData user = viewModel.registerData;
                    if (user != null) {
                        user.setPassword(text);
                    }
                }
                break;
            }
        }
    }
}
