/*
 * Pushes form edits back into the RegisterViewModel for two-way binding. Kind 0 copies the check
 * box's checked state into the registerStatus LiveData. Any other kind copies the email input into
 * RegisterData.setEmail. A missing view model, LiveData or RegisterData means the change is
 * dropped.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.auth.RegisterViewModel;

import com.prividex.brirorel.api.model.RegisterData;

public final class RegisterFormListener implements InverseBindingListener {
    public final int mKind;
    public final FragmentRegisterBinding mBinding;

    public RegisterFormListener(FragmentRegisterBinding binding, int kind) {
        this.mKind = kind;
        this.mBinding = binding;
    }

    @Override
    public final void onChange() {
        switch (this.mKind) {
            case 0: {
                FragmentRegisterBinding binding = this.mBinding;
                // The state is read from the view, because this runs after the user has toggled
                // it.
                boolean isChecked = binding.checkBox.isChecked();
                RegisterViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData status = viewModel.registerStatus;
                    if (status != null) {
                        // MutableLiveData.setValue must run on the main thread, and view callbacks
                        // such as this one run there.
                        status.setValue(isChecked);
                    }
                }
                break;
            }
            default: {
                FragmentRegisterBinding binding = this.mBinding;
                // The email text is read the same way the other listener reads the name and
                // password.
                String text = TextViewBindingAdapter.getTextString(binding.getEmailInput());
                RegisterViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    RegisterData user = viewModel.registerData;
                    if (user != null) {
                        user.setEmail(text);
                    }
                }
                break;
            }
        }
    }
}
