/*
 * Inverse-binding listener that copies the checkbox's checked state back into the logo currently
 * held by ViewholderChooseLogoBinding, reading binding.logo at each change.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public final class ViewholderChooseLogoListener implements InverseBindingListener {
    public final ViewholderChooseLogoBinding binding;

    public ViewholderChooseLogoListener(ViewholderChooseLogoBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean isChecked = this.binding.checkBox.isChecked();
        TemplateCombinedResponse.TemplateLogo logo = this.binding.logo;
        // With no logo bound, the change is dropped.
        if (logo != null) {
            logo.setSelected(isChecked);
        }
    }
}
