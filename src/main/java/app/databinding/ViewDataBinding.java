/*
 * Widens androidx ViewDataBinding's protected static mapBindings to public by subclassing it, so
 * code outside a binding subclass can collect a layout's views into a slot array. The constructor
 * only passes its arguments on to the androidx one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * androidx ViewDataBinding with its static view-mapping helper made public, for the app's
 * DataBinderMapperImpl, which builds the bindings itself (the generated bindings' constructors
 * were inlined there). Never instantiated.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Collects the root, the tagged views and the views of viewIds into numCount slots. */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Delegates unchanged: slot 0 holds the root, and the other slots follow the indexes given
        // by includes and viewsWithIds.
        return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,
                numBindings, includes, viewsWithIds);
    }
}
