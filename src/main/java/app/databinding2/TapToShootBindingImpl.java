/*
 * Sets the loader's chip stroke width from the enabled flag. setEnabled stores the Boolean, sets
 * bit 1, notifies property 9 and requests a rebind; invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the lock. When either bit was set, it reads the on or off
 * stroke dimension and applies it to the loader.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.prividex.brirorel.R;
import com.prividex.brirorel.utils.BrirorelTapToShootLoader;

public final class TapToShootBindingImpl extends TapToShootBinding {

    /**
     * Maps one view id to slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296710, 2);
    }

    public TapToShootBindingImpl(DataBindingComponent bindingComponent, View root,
            BrirorelTapToShootLoader loader, FrameLayout container, AppCompatImageView preview) {
        super(bindingComponent, root, loader, container, preview);
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property id 9 matches the id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;

        float stroke = 0.0f;
        boolean safeUnbox = false;

        if ((dirtyFlags & 3) != 0) {
            // A null value unboxes to false, so an unset flag gets the off stroke.
            safeUnbox = safeUnbox(enabled);
            if ((dirtyFlags & 3) != 0) {
                // Only the local copy of the flags changes: 8 marks enabled and 4 disabled.
                dirtyFlags |= (safeUnbox ? 8L : 4L);
            }
            // getDimension returns pixels for this device, scaled from the dimension resource.
            stroke = safeUnbox
                    ? mLoader.getResources().getDimension(R.dimen.tab_touch_shoot_chip_stroke_on)
                    : mLoader.getResources().getDimension(R.dimen.tab_touch_shoot_chip_stroke_off);
        }

        if ((dirtyFlags & 3) != 0) {
            mLoader.setChipStrokeWidth(stroke);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass even if the flag never changed.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 9 returns false and leaves the state untouched.
        if (9 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
