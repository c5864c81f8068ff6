/*
 * Writes text typed on the password screen back into the view model's UpdatePasswordData when data
 * binding reports an edit. The field number chosen at construction selects the input: 0 reads
 * pinCodeInput into pin_code, and any other value reads passwordConfirmationInput into
 * password_confirmation.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.auth.UpdatePasswordViewModel;

import com.prividex.brirorel.api.model.UpdatePasswordData;

public final class PasswordInputListener implements InverseBindingListener {
    public final UpdatePasswordBinding binding;
    public final int field;
    /**
     * field is fixed for the listener's life, so each input needs its own instance.
     */
    public PasswordInputListener(UpdatePasswordBinding binding, int field) {
        this.field = field;
        this.binding = binding;
    }
    @Override
    public void onChange() {
        switch (field) {
            case 0 :
            {
                // The text is read before the null checks, so it is read even when there is
                // nowhere to store it.
                String text = TextViewBindingAdapter.getTextString(this.binding.pinCodeInput);
                // viewModel
                UpdatePasswordViewModel viewModel = binding.mViewModel;
                // viewModel.updatePasswordData
                UpdatePasswordData viewModelUpdatePasswordData = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.updatePasswordData != null
                boolean viewModelUpdatePasswordDataJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model or a null updatePasswordData drops the edit silently.
                if (viewModelJavaLangObjectNull) {

                    viewModelUpdatePasswordData = viewModel.updatePasswordData;

                    viewModelUpdatePasswordDataJavaLangObjectNull = (viewModelUpdatePasswordData) != (null);
                    if (viewModelUpdatePasswordDataJavaLangObjectNull) {

                        // Only the pin code is written; other fields of the data object are left
                        // as they are.
                        viewModelUpdatePasswordData.setPin_code(text);
                    }
                }
            }
            break;
            // Every field value other than 0 lands here, not only 1.
            default :
            {
                String text = TextViewBindingAdapter.getTextString(this.binding.passwordConfirmationInput);
                // viewModel
                UpdatePasswordViewModel viewModel = binding.mViewModel;
                // viewModel.updatePasswordData
                UpdatePasswordData viewModelUpdatePasswordData = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.updatePasswordData != null
                boolean viewModelUpdatePasswordDataJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelUpdatePasswordData = viewModel.updatePasswordData;

                    viewModelUpdatePasswordDataJavaLangObjectNull = (viewModelUpdatePasswordData) != (null);
                    if (viewModelUpdatePasswordDataJavaLangObjectNull) {

                        viewModelUpdatePasswordData.setPassword_confirmation(text);
                    }
                }
            }
            break;
        }
    }
}
