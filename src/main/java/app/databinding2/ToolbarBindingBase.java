/*
 * Base for a binding whose only exposed view is a non-null Toolbar, kept in a public final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    public ToolbarBindingBase(DataBindingComponent bindingComponent, View root
        , Toolbar toolbar) {
        // No observable local fields are reserved.
        super((Object) bindingComponent, root, 0);
        this.toolbar = toolbar;
    }
}
