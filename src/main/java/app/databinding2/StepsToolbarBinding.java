package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.vm.SyderexViewModel;

import com.prividex.brirorel.widget.StepsView;

/**
 * Base for a screen with an included toolbar, a step indicator and a button. Subclasses assign
 * viewModel.
 */
public abstract class StepsToolbarBinding extends ViewDataBinding {
  public final AppCompatButton button;
  public SyderexViewModel viewModel;
  public final ToolbarBinding toolbar;
  /** The included toolbar, as the screens name it. */
  public final ToolbarBinding lToolbar;
  public final StepsView steps;
  /** The step indicator, as the binding names it. */
  public final StepsView stepsView;
  /** The bound view model, as the binding names it. */
  public SyderexViewModel mViewModel;

  public StepsToolbarBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, ToolbarBinding toolbar, StepsView steps) {
    // Four observable local field slots are reserved for subclasses.
    super((Object) bindingComponent, root, 4);
    this.button = button;
    this.toolbar = toolbar;
    this.lToolbar = toolbar;
    this.steps = steps;
    this.stepsView = steps;
  }

}
