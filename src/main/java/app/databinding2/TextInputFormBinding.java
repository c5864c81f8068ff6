/*
 * Abstract binding for a form of three text input layouts and a button, backed by an update
 * password view model field.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.auth.UpdatePasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {
  public final AppCompatButton button;
  public UpdatePasswordViewModel viewModel;
  public final TextInputLayout firstLayout;
  public final TextInputLayout secondLayout;
  public final TextInputLayout thirdLayout;

  public TextInputFormBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout) {
    // Three local field slots for a subclass to register observables in.
    super((Object) bindingComponent, root, 3);
    this.button = button;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

}
