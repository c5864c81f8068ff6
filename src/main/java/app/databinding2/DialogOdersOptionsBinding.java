/*
 * Binding of a layout with nothing bound. It maps only the root, tags it, and answers every
 * binding query with no variables, no observables and no pending work.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_oders_options: its root only, nothing bound. */
public final class DialogOdersOptionsBinding extends ViewDataBinding {

    public DialogOdersOptionsBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // The slot array is not kept, since nothing beyond the root is bound.
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // With no dirty flags kept, this only schedules an executeBindings that does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
