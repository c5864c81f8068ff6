/*
 * Supplies a binding for a button-and-recycler layout in which no view takes a bound value. The
 * constructor receives views already found by its caller. setVariable accepts id 20 as a
 * StoreOrderViewModel but keeps nothing, and executeBindings only clears the dirty bits, so a
 * rebind changes no view.
 */
package app.databinding2;

public final class ListBindingImpl extends ListButtonBinding {
    /**
     * Starts at 0, since the constructor does not call invalidateAll.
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
            // Sets the full-rebind bit, which executeBindings only clears.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final java.lang.Object object, final int fieldId) {
        // No observable fields are registered, so nothing ever reports a change here.
        return false;
    }

    static {
        viewIds = new android.util.SparseIntArray();
        // Maps these view ids to slots 1 and 2.
        viewIds.put(2131296473, 1);
        viewIds.put(2131297006, 2);
    }

    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatButton bindInitiateButton, androidx.recyclerview.widget.RecyclerView bindPairsRecycler) {
        // The views arrive already resolved, so no mapBindings scan is done here.
        super(bindingComponent, root, bindInitiateButton, bindPairsRecycler);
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
        if (20 == variableId) {
            // the variable is accepted but not bound to any view
            app.ui.vm.StoreOrderViewModel viewModel = (app.ui.vm.StoreOrderViewModel) variable;
        } else  {
            valueSet = false;
        }
        return valueSet;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
