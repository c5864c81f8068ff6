/*
 * Abstract binding with the same shape as the step list screens: a confirm button, a container, a
 * loading list, a step indicator and an included toolbar. It also holds a view model field that a
 * subclass fills.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.vm.SyderexViewModel;

import com.prividex.brirorel.widget.ProgressRecyclerView;
import com.prividex.brirorel.widget.StepsView;

public abstract class StepsListContentBinding extends ViewDataBinding {
  public final AppCompatButton button;
  public final FrameLayout container;
  public SyderexViewModel viewModel;
  public final ToolbarBinding toolbar;
  /** The included toolbar, as the screens name it. */
  public final ToolbarBinding lToolbar;
  /** The confirm button, as the screens name it. */
  public final AppCompatButton confirmButton;
  public final ProgressRecyclerView recyclerView;
  public final StepsView steps;

  public StepsListContentBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, FrameLayout container, ToolbarBinding toolbar, ProgressRecyclerView recyclerView, StepsView steps) {
    // Reserves three local field slots for a subclass to register observables in.
    super((Object) bindingComponent, root, 3);
    this.button = button;
    this.container = container;
    this.toolbar = toolbar;
    // lToolbar and confirmButton are second names for toolbar and button, set from the same
    // constructor arguments.
    this.lToolbar = toolbar;
    this.confirmButton = button;
    this.recyclerView = recyclerView;
    this.steps = steps;
  }

}
