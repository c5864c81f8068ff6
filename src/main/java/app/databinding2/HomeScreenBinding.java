/*
 * Builds the binding for a ConstraintLayout-rooted layout whose eight child views take no bound
 * data. mapBindings fills a ten-slot array from the id table below, and the constructor casts the
 * slots to ViewBindingBase2's argument types. A single dirty bit tells the runtime whether
 * executeBindings still has to run; running it only clears that bit.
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

public final class HomeScreenBinding extends ViewBindingBase2 {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 start makes the binding pending from construction, and invalidateAll in the
     * constructor then sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // The view ids match HomeBinding's, but the slot numbers differ. For example, id
        // 2131296463 is slot 3 there and slot 1 here, and both reach the base as the
        // AppCompatButton argument.
        sViewsWithIds.put(2131296463, 1);
        sViewsWithIds.put(2131296472, 2);
        sViewsWithIds.put(2131296800, 3);
        sViewsWithIds.put(2131297165, 4);
        sViewsWithIds.put(2131296730, 5);
        sViewsWithIds.put(2131296799, 6);
        sViewsWithIds.put(2131297164, 7);
        sViewsWithIds.put(2131296729, 8);
        sViewsWithIds.put(2131296682, 9);
    }

    public HomeScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 10 is one more than the largest mapped index (9), with slot 0 reserved for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 1 becomes the AppCompatButton and slot 3 the second
        // LinearLayoutCompat, so any change to the id table must keep these casts in step.
        super(bindingComponent, root
            , (AppCompatButton) bindings[1], (Button) bindings[2]
            , (ImageView) bindings[8], (ImageView) bindings[5]
            , (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[3]
            , (TextView) bindings[7], (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
