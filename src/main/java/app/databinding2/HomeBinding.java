/*
 * Builds the binding for a layout with a ConstraintLayout root and eight child views, none of
 * which take bound data. The public constructor walks the inflated tree once with mapBindings,
 * which fills a nine-slot array with the root at index 0 and the mapped views at indices 1 to 8.
 * It then passes the typed views to ViewBindingBase2 in that base's argument order. Dirty tracking
 * is one bit that records only whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class HomeBinding extends ViewBindingBase2 {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding reads as pending from the outset; the constructor's
     * invalidateAll then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296800, 1);
        sViewsWithIds.put(2131296799, 2);
        sViewsWithIds.put(2131296463, 3);
        sViewsWithIds.put(2131296472, 4);
        sViewsWithIds.put(2131297165, 5);
        sViewsWithIds.put(2131296730, 6);
        sViewsWithIds.put(2131297164, 7);
        sViewsWithIds.put(2131296729, 8);
    }

    public HomeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 9 is one more than the largest index in sViewsWithIds (8), so every mapped view
        // has a slot and the root has slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, slot 3 becomes the
        // AppCompatButton argument and slot 1 becomes the second LinearLayoutCompat.
        super(bindingComponent, root
            , (AppCompatButton) bindings[3], (Button) bindings[4]
            , (ImageView) bindings[8], (ImageView) bindings[6]
            , (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[1]
            , (TextView) bindings[7], (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag tags the root with this binding, and invalidateAll then sets 0x1 and requests
        // the first pass.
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
