/*
 * Abstract data binding exposing a button and a RecyclerView; the local field count of 0 means it
 * observes no fields, and a subclass supplies the binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FloorListBinding extends ViewDataBinding {

    public FloorListBinding(DataBindingComponent component, View root, AppCompatButton button, RecyclerView recyclerView) {
        super((Object) component, root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public final AppCompatButton button;

    public final RecyclerView recyclerView;

}
