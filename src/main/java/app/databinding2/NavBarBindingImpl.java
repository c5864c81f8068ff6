/*
 * Supplies a binding for the navigation-bar layout in which no view takes a bound value. Its views
 * arrive already resolved in the constructor, executeBindings only resets the dirty bits, and
 * setVariable accepts any id without storing it.
 */
package app.databinding2;

public final class NavBarBindingImpl extends NavBarBinding {
    /**
     * Starts at 0 because the constructor does not call invalidateAll.
     */
    public long dirtyFlags;
    public static final android.util.SparseIntArray viewIds;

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
        // No observable fields exist, so no change is ever handled.
        return false;
    }

    static {
        viewIds = new android.util.SparseIntArray();
        // Maps this view id to slot 1.
        viewIds.put(2131296890, 1);
    }

    public NavBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout container, com.google.android.material.bottomnavigation.BottomNavigationView navigation) {
        // Views are passed in ready-made; no mapBindings scan happens here.
        super(bindingComponent, root, container, navigation);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass only resets the flags.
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
