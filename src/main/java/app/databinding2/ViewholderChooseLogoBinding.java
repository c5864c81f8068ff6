/*
 * Concrete binding for one logo row: the logo's name is shown as the checkbox text, its selected
 * flag as the checked state, and its url is passed along with the image view. setLogo marks bit 1
 * and invalidateAll marks bit 2. executeBindings writes the logo when either bit is set and
 * attaches the checkbox listener only for bit 2; that listener writes the checked state back into
 * the logo.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.e_2;
import com.prividex.brirorel.R;
import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public final class ViewholderChooseLogoBinding extends LogoItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached on a full refresh as the checkbox's attribute-changed listener;
     * ViewholderChooseLogoListener does the write-back.
     */
    public ViewholderChooseLogoListener mCheckedListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_view_name, 3);
    }

    public ViewholderChooseLogoBinding(DataBindingComponent bindingComponent, View view, AppCompatCheckBox appCompatCheckBox, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, appCompatCheckBox, appCompatImageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh; it makes executeBindings re-apply both the logo and the
            // listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLogo(TemplateCombinedResponse.TemplateLogo templateLogo) {
        this.logo = templateLogo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property 12 is the id that setVariable routes to setLogo.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        String url;
        boolean selected;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TemplateCombinedResponse.TemplateLogo templateLogo = this.logo;
        String name = null;
        // Bit 1 or bit 2 redraws the logo. For example, flags of 1 from setLogo alone update the
        // name, checked state and image but leave the listener as it was.
        long logoDirtyFlags = dirtyFlags & 3;
        if (logoDirtyFlags != 0) {
            if (templateLogo != null) {
                name = templateLogo.getName();
                selected = templateLogo.getSelected();
                url = templateLogo.getUrl();
            } else {
                // With no logo, the box is unchecked and the name and url are null.
                selected = false;
                url = null;
            }
            if (logoDirtyFlags != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
                TextViewBindingAdapter.setText(this.checkBox, name);
                e_2.N(this.imageView, url, null, null);
            }
        }
        // Re-attaching only on bit 2 keeps a plain setLogo from replacing the listener.
        if ((dirtyFlags & 2) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.mCheckedListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 12 goes through setLogo; any other id returns false.
        if (12 == variableId) {
            setLogo((TemplateCombinedResponse.TemplateLogo) variable);
            return true;
        }
        return false;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
