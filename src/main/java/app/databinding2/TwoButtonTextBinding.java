/*
 * Concrete binding for a layout with two buttons and a text view, built from views its caller
 * supplies. It accepts a LocalCache under variable id 20 without binding it to anything. Its only
 * state is a dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import approval.LocalCache;

public final class TwoButtonTextBinding extends TwoButtonBindingBase {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five view ids map to slots 1 to 5. The constructor here takes its three views as
        // arguments and does not read the table.
        sViewsWithIds.put(2131296743, 1);
        sViewsWithIds.put(2131297243, 2);
        sViewsWithIds.put(2131297242, 3);
        sViewsWithIds.put(2131296451, 4);
        sViewsWithIds.put(2131296440, 5);
    }

    public TwoButtonTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, AppCompatButton firstButton,
            AppCompatButton secondButton, AppCompatTextView textView) {
        super(bindingComponent, root
            , firstButton, secondButton, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view takes bound data, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty, and until executeBindings resets the field,
                // hasPendingBindings returns true.
                mDirtyFlags = 0x2L;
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
        // A non-null argument of another type fails the cast with ClassCastException, while null
        // is accepted.
        if (20 == variableId) {
            // the view model is accepted but not bound to any view
            LocalCache vm = (LocalCache) variable;
        }
        else {
            // Any other id returns false, so the caller knows the variable was not taken.
            variableSet = false;
        }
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
