/*
 * Inverse-binding listener that writes a profile edit text back into UpdateUserData each time its
 * text changes. Index 0 copies the company name and any non-zero index copies the name. The text
 * is read fresh from the owner's view on every call.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prividex.brirorel.api.model.UpdateUserData;

public final class UserDataNameWatcher implements InverseBindingListener {
    public final int index;
    public final FragmentProfileBinding owner;

    public UserDataNameWatcher(final FragmentProfileBinding owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        FragmentProfileBinding owner = this.owner;
        int index = this.index;
        // Any non-zero index takes this branch; FragmentProfileBinding only passes 1.
        if (index != 0) {
            String name = TextViewBindingAdapter.getTextString(owner.nameEditText);
            // Without a view model or an updateData the text is not stored.
            if (owner.viewModel != null) {
                UpdateUserData model = owner.viewModel.updateData;
                if (model != null) {
                    model.setName(name);
                }
            }
        } else {
            String companyName = TextViewBindingAdapter.getTextString(owner.companyNameEditText);
            if (owner.viewModel != null) {
                UpdateUserData model = owner.viewModel.updateData;
                if (model != null) {
                    model.setCompanyName(companyName);
                }
            }
        }
    }

}
