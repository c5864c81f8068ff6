/*
 * Base binding that exposes a layout's action button and RecyclerView as final fields set once by
 * the constructor; it reserves no observable fields, passing 0 to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChooseLogoBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final RecyclerView recyclerView;
    public ChooseLogoBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton button, RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
