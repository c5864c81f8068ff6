/*
 * Abstract data-binding holder that exposes a layout's button and recycler view as final fields.
 * It observes no fields of its own, and subclasses supply the binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final RecyclerView recyclerView;

    public ButtonListBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton button, RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }

}
