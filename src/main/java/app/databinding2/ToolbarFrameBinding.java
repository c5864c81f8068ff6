/*
 * Binds a layout that has a FrameLayout root, one Toolbar and no bound data. The public
 * constructor maps the inflated tree into a two-slot array, with the root at 0 and the toolbar at
 * 1, and passes the toolbar to ToolbarBindingBase. It then marks itself dirty, so the runtime
 * schedules one executeBindings pass, which just clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public final class ToolbarFrameBinding extends ToolbarBindingBase {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 start reads as pending until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131297191, 1);
    }

    public ToolbarFrameBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 2 gives the root slot 0 and the single mapped id slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ToolbarFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Toolbar) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag tags the root with this binding, and invalidateAll then requests the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No id is checked, so every variable is reported as accepted.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
