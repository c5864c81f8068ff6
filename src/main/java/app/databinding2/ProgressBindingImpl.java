/*
 * Supplies a binding for the progress row that binds no values. It has no view-id map; the
 * ProgressBar arrives already resolved in the constructor. executeBindings only resets the dirty
 * bits, and setVariable accepts any id without storing it.
 */
package app.databinding2;

public final class ProgressBindingImpl extends ProgressBinding {
    /**
     * Starts at 0 because the constructor does not call invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a rebind bit that executeBindings only clears.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final java.lang.Object object, final int fieldId) {
        return false;
    }

    public ProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, android.widget.ProgressBar progress) {
        // The ProgressBar is passed in resolved, with no mapBindings scan.
        super(bindingComponent, root, progress);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to push, so the pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean valueSet = true;
        // Returns true for every id and stores nothing.
        return valueSet;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
