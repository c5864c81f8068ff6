package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list with a button below it; no variables are bound.
 */
public abstract class ListButtonBinding extends ViewDataBinding {

    public final AppCompatButton mButton;

    public final RecyclerView mList;

    public ListButtonBinding(DataBindingComponent bindingComponent,
                                View root,
                                AppCompatButton button, RecyclerView list) {
        // No observable slots, since this layout binds no data.
        super((Object) bindingComponent, root, 0);
        mButton = button;
        mList = list;
    }

}
