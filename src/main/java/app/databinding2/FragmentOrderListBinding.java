/*
 * Binding of the order list screen, with no variables or observables. Its constructor only hands
 * the list and refresh layout to RefreshListBinding. Its dirty flag exists only so that
 * hasPendingBindings reports work until executeBindings clears it. setRootTag is overridden only
 * to widen it to public.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of layout fragment_order_list: the orders list in its pull-to-refresh layout; nothing is
 * bound, so executing the bindings only clears the dirty flags.
 */
public final class FragmentOrderListBinding extends RefreshListBinding {

    /** View ids of the layout and their binding slots: title 1, refresh layout 2, list 3. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so a new binding reports pending bindings until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentOrderListBinding(DataBindingComponent bindingComponent, View root, RecyclerView list,
            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, list, refreshLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single flag 1, and requestRebind then schedules executeBindings, which
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
