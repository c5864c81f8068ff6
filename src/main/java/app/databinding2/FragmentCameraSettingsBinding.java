/*
 * Concrete binding for the camera settings layout. The static tables tell mapBindings where the
 * toolbar include sits and which ids map to binding slots; the constructor takes the toolbar and
 * the two switches from that array and passes them up. The class binds no values of its own: every
 * invalidate, lifecycle-owner and execute pass is forwarded to the included toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentCameraSettingsBinding extends CameraSettingsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // Ten binding slots; the root at index 0 includes one toolbar layout, stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{2131493054});
        sViewsWithIds = new SparseIntArray();
        // These ids map to indices 2 to 9; the constructor uses only indices 9 and 5, as the two
        // switches.
        sViewsWithIds.put(2131296784, 2);
        sViewsWithIds.put(2131297167, 3);
        sViewsWithIds.put(2131297168, 4);
        sViewsWithIds.put(2131297122, 5);
        sViewsWithIds.put(2131296783, 6);
        sViewsWithIds.put(2131297155, 7);
        sViewsWithIds.put(2131297154, 8);
        sViewsWithIds.put(2131297120, 9);
    }

    public FragmentCameraSettingsBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                sIncludes, sViewsWithIds));
    }

    private FragmentCameraSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ToolbarBinding) bindings[1]
                , ((SwitchCompat) bindings[9])
                , ((SwitchCompat) bindings[5])
        );
        // Registers the toolbar as a child binding so it is rebound along with this one.
        setContainedBinding(this.toolbarBinding);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the invalidate-all flag, replacing any earlier bits.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 marks a toolbar change; returning true asks for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a change arriving meanwhile sets new
            // bits and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
