/*
 * Binds a list screen that includes a toolbar layout alongside a RecyclerView and a
 * SwipeRefreshLayout. The included ToolbarBinding is treated as a child, so invalidation, pending
 * checks, execution and the lifecycle owner all pass through to it. Changes the toolbar reports on
 * local field 0 set bit 0x1 here. A StoreOrderViewModel is accepted under variable id 20 but is
 * not bound to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.vm.StoreOrderViewModel;

public final class ToolbarRefreshListBinding extends RefreshableListBindingBase {

    // the included toolbar layout is bound at index 1
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 4 is the size of the bindings array: the root is at 0, the included toolbar at 1, and
        // the two id-mapped views at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) holds one include tagged "toolbar". Its binding goes to slot 1, and
        // its layout is the given resource id.
        sIncludes.setIncludes(0,
            new String[] { "toolbar"},
            new int[] { 1},
            new int[] { 2131493054});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297119, 2);
        sViewsWithIds.put(2131297032, 3);
    }

    public ToolbarRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ToolbarBinding toolbar,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, toolbar, recyclerView, refreshLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(toolbar);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit here, and 0x1 is kept for toolbar changes.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the toolbar redraw on the next pass together with
        // the rest of the screen.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending for this binding, even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null argument of another type fails the cast with ClassCastException.
        if (20 == variableId) {
            // the view model is accepted but not bound to any view
            StoreOrderViewModel vm = (StoreOrderViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, the id that means every field changed, sets bit 0x1 and returns true. A
        // change to any single named field of the toolbar is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
