/*
 * Concrete toolbar binding with no variables and no observed fields. Its only state is one dirty
 * bit: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it to the
 * including binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public final class ToolbarBindingImpl extends ToolbarBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        SparseIntArray viewIdsToIds = viewIdMap;
        // Two views found by id go to slots 1 and 2.
        viewIdsToIds.put(2131297191, 1);
        viewIdsToIds.put(2131297241, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 1 alone marks the full rebind; there are no finer bits to track.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ToolbarBindingImpl(DataBindingComponent _bindingComponent, View root, Toolbar toolbar, TextView title) {
        super(_bindingComponent, root, toolbar, title);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean _updated = true;
        switch (localFieldId) {
            default:
                _updated = false;
                break;
        }
        return _updated;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a rebind only clears the dirty bit and
            // hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }


    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
