/*
 * Supplies a binding for the pager layout in which no view takes a bound value. The constructor
 * receives views already resolved by its caller, executeBindings only resets the dirty bits, and
 * setVariable accepts any id without keeping the value.
 */
package app.databinding2;

public final class PagerBindingImpl extends PagerBinding {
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
        // No observable fields are registered, so this always returns false.
        return false;
    }

    static {
        viewIds = new android.util.SparseIntArray();
        // Maps these view ids to slots 1 and 2.
        viewIds.put(2131297269, 1);
        viewIds.put(2131296697, 2);
    }

    public PagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatImageButton button, androidx.viewpager2.widget.ViewPager2 pager) {
        // Passes the views on in container, button, pager order, matching the parent constructor.
        super(bindingComponent, root, container, button, pager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean valueSet = true;
        // Returns true for any id and keeps nothing.
        return valueSet;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
