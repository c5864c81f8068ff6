/*
 * Binding for a layout with one ViewGroup container and no variables or observed fields.
 * executeBindings only clears the dirty flags, so its only lasting content is the container
 * reference held by the base. invalidateAll marks it dirty and requests a rebind;
 * hasPendingBindings then turns false again after the next pass.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

public final class ContainerBinding extends ContainerBindingBase {
    /**
     * Starts at 0, because the constructor never calls invalidateAll.
     */
    public long dirtyFlags;

    public ContainerBinding(DataBindingComponent bindingComponent, View view, ViewGroup container) {
        super(bindingComponent, view, container);
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so setting any variable reports success while the value is
        // discarded.
        return true;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
