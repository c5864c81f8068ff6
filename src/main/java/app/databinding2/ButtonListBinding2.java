/*
 * Abstract data binding for a layout with one button and one list: the constructor passes zero
 * local fields to ViewDataBinding and keeps both views as public final fields for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding2 extends ViewDataBinding {
  public final AppCompatButton button;
  public final RecyclerView recyclerView;

  public ButtonListBinding2(DataBindingComponent bindingComponent, View root, AppCompatButton button, RecyclerView recyclerView) {
    super((Object) bindingComponent, root, 0);
    this.button = button;
    this.recyclerView = recyclerView;
  }
}
