/*
 * Concrete binding for a ConstraintLayout screen holding a RecyclerView and a button, which are
 * passed on to FloorListBinding. It has no bound variables or expressions. The dirty flag only
 * records that a first binding pass is still due, and executeBindings clears it without touching
 * any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentFloorBinding extends FloorListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two view ids map to slots 1 and 2, which the private constructor casts to RecyclerView
        // and AppCompatButton; slot 0 is the root.
        sViewsWithIds.put(2131297026, 1);
        sViewsWithIds.put(2131296402, 2);
    }

    public long dirtyFlags = -1L;


    public FragmentFloorBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, which lets DataBindingUtil find the binding from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
