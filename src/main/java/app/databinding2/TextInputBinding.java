/*
 * Abstract binding for a single text input form with a submit button and a reset password view
 * model, reserving one local field slot for a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.auth.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {
  public final AppCompatButton button;
  public ResetPasswordViewModel viewModel;
  public final TextInputEditText input;
  public final TextInputLayout inputLayout;

  public TextInputBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, TextInputEditText input, TextInputLayout inputLayout) {
    super((Object) bindingComponent, root, 1);
    this.button = button;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  /** The email field. */
  public TextInputEditText getEmailInput() {
    return input;
  }

  public ResetPasswordViewModel getMViewModel() {
    return viewModel;
  }

  /**
   * Assigns the field only: it sets no dirty bit and requests no rebind, so views bound to the
   * model are not refreshed by this call.
   */
  public void setMViewModel(ResetPasswordViewModel model) {
    viewModel = model;
  }
}
