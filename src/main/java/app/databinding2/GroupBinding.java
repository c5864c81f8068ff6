/*
 * Binds a layout that has no variables or expressions. It passes the root and one container view
 * to ContainerBindingBase and keeps a single dirty bit, so the data-binding runtime can ask
 * whether a rebind is still pending.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class GroupBinding extends ContainerBindingBase {

    public long mDirtyFlags;

    public GroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_, ViewGroup container) {
        super(bindingComponent, root_
            , container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the whole layout dirty, and hasPendingBindings reports true until
                // executeBindings resets the field to 0.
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
        // No variable id is checked, so every call reports the variable as accepted.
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
