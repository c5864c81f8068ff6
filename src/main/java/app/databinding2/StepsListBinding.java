/*
 * Abstract binding for a screen with a step indicator, a loading list, a container, a confirm
 * button and an included toolbar. Subclasses map the views and set viewModel from setVariable.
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

public abstract class StepsListBinding extends ViewDataBinding {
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

  public StepsListBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, FrameLayout container, ToolbarBinding toolbar, ProgressRecyclerView recyclerView, StepsView steps) {
    // Three local fields, matching the observer slots 0 to 2 that
    // FragmentSyderexSelectRegistrationBinding uses for its two LiveData values and the toolbar.
    super((Object) bindingComponent, root, 3);
    this.button = button;
    this.container = container;
    this.toolbar = toolbar;
    // The aliases point at the same objects as toolbar and button, so either name reaches one
    // view.
    this.lToolbar = toolbar;
    this.confirmButton = button;
    this.recyclerView = recyclerView;
    this.steps = steps;
  }

}
