/*
 * Concrete binding for a layout made of an included toolbar and a list; it binds no expressions of
 * its own, so its work is keeping the toolbar's binding in step. Dirty state lives in mDirtyFlags:
 * invalidateAll and toolbar field changes set bits, and hasPendingBindings reports them together
 * with the toolbar's own pending work. executeBindings clears them and then runs the toolbar's
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prividex.brirorel.R;

import app.ui.vm.StoreOrderViewModel;

public final class FragmentBelriToSelectBinding extends TemplateListBinding {

    /**
     * Declares one include under the view at bindings index 0: the toolbar layout, placed at index
     * 1 of an array of 3.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps a raw view id to bindings index 2, so that view is captured by its id rather than by a
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297027, 2);
    }

    public FragmentBelriToSelectBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding, RecyclerView recyclerView) {
        super(bindingComponent, view, toolbarBinding, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the toolbar runs, so a change raised during that run is
            // kept for the next pass.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings of the included toolbar count as pending here too, so a caller waiting on this
        // binding also waits on the toolbar.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 4, the full-refresh bit, then invalidates the toolbar and schedules a
            // rebind.
            this.mDirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int mDirtyFlags) {
        // A fieldId of 0 means the whole toolbar binding changed, so bit 1 is set, and returning
        // true asks for a rebind.
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (20 == variableId) {
            // The view model is only type-checked here; this layout binds nothing from it.
            StoreOrderViewModel viewModel = (StoreOrderViewModel) variable;
            return true;
        }
        return false;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }

    /** Public for the app's DataBinderMapperImpl: the included layout's binding. */
    @Override
    public void setContainedBinding(androidx.databinding.ViewDataBinding binding) {
        super.setContainedBinding(binding);
    }
}
