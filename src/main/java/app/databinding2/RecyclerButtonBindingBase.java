/*
 * Base for a binding that exposes one AppCompatButton and one RecyclerView as public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonBindingBase extends ViewDataBinding {

    public final AppCompatButton button;
    public final RecyclerView recyclerView;

    public RecyclerButtonBindingBase(DataBindingComponent bindingComponent, View root_
        , AppCompatButton button, RecyclerView recyclerView
        ) {
        // Zero observable local fields are reserved, so no child object is watched through
        // onFieldChange.
        super((Object) bindingComponent, root_, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
