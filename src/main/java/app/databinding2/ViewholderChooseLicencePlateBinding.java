/*
 * Concrete binding for one plate row: the plate's name becomes the checkbox text, its selected
 * flag the checked state, and its url goes to the icon view. setPlate or setVariable stores the
 * plate and sets bit 1, and invalidateAll sets bit 2. executeBindings applies the plate data when
 * either bit is set and attaches the checkbox listener only on bit 2.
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

public final class ViewholderChooseLicencePlateBinding extends PlateItemBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Passed as the checkbox's attribute-changed listener on a full refresh; a null value attaches
     * none.
     */
    public ViewholderChooseLicencePlateListener mCheckedListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the name text view's id to slot 3.
        sparseIntArray.put(R.id.text_view_name, 3);
    }

    public ViewholderChooseLicencePlateBinding(DataBindingComponent bindingComponent, View view, AppCompatCheckBox appCompatCheckBox, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, appCompatCheckBox, appCompatImageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPlate(TemplateCombinedResponse.TemplatePlate plate) {
        this.mPlate = plate;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property 11, the same id setVariable accepts for the plate.
        notifyPropertyChanged(11);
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
        TemplateCombinedResponse.TemplatePlate templatePlate = this.mPlate;
        String name = null;
        // Mask 3 covers bit 1 (plate set) and bit 2 (full refresh). For example, after
        // invalidateAll and setPlate the flags are 3, so both the plate data and the listener are
        // applied.
        long plateDirtyFlags = dirtyFlags & 3;
        if (plateDirtyFlags != 0) {
            if (templatePlate != null) {
                name = templatePlate.getName();
                selected = templatePlate.getSelected();
                url = templatePlate.getUrl();
            } else {
                // A null plate unchecks the box and passes null for the name and the url.
                selected = false;
                url = null;
            }
            if (plateDirtyFlags != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
                TextViewBindingAdapter.setText(this.checkBox, name);
                e_2.N(this.iconView, url, null, null);
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // The listener is attached only on bit 2, so it is not re-attached on every plate
            // change.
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
        // Variable id 11 delegates to setPlate; any other id returns false.
        if (11 == variableId) {
            setPlate((TemplateCombinedResponse.TemplatePlate) variable);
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
