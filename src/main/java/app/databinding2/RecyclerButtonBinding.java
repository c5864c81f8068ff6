/*
 * Concrete binding for a layout that holds a button and a RecyclerView and has no bound variables.
 * It receives views its caller has already located instead of mapping them itself. One dirty bit
 * tells the runtime whether executeBindings still has to run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerButtonBinding extends RecyclerButtonBindingBase {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Pairs two view ids with slots 1 and 2; this class's constructor takes its views as
        // arguments and does not read the table.
        sViewsWithIds.put(2131297029, 1);
        sViewsWithIds.put(2131296402, 2);
    }

    public RecyclerButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, AppCompatButton button,
            RecyclerView recyclerView) {
        super(bindingComponent, root
            , button
            , recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view takes bound data, so a pass only clears the bit that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
        // Every variable id is reported as set, and no field stores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
