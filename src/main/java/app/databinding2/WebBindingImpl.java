/*
 * Supplies a binding for the web layout in which no view takes a bound value. The public
 * constructor scans the root with mapBindings into three slots, and the private one casts them and
 * triggers a first pass. executeBindings only resets the dirty bits, and setVariable accepts any
 * id without storing it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public final class WebBindingImpl extends WebBinding {
    /**
     * The constructor's invalidateAll replaces the -1 start value with 1.
     */
    public long dirtyFlags = -1L;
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
        // Views with these ids take slots 1 and 2; slot 0 holds the root FrameLayout.
        viewIds.put(2131297280, 1);
        viewIds.put(2131296996, 2);
    }

    public WebBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root frame, 1 the WebView and 2 the ProgressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private WebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes the progress bar first, so slot 2 comes before slot 1 here.
        super(bindingComponent, root, (android.widget.ProgressBar) bindings[2], (android.webkit.WebView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding before the first pass is requested.
        setRootTag(root);
        invalidateAll();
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
        // Returns true for any id and stores nothing.
        return valueSet;
    }
}
