/*
 * Base for the logo screen binding: it holds the primary button, the two checkboxes and the
 * LogoViewModel that FragmentLogoBinding reads in each pass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import logo.LogoViewModel;

public abstract class LogoBinding extends ViewDataBinding {
   public LogoViewModel viewModel;
   public final AppCompatButton primaryButton;
   public final AppCompatCheckBox firstCheckbox;
   public final AppCompatCheckBox secondCheckbox;

   public LogoBinding(DataBindingComponent component, View view, AppCompatButton primaryButton, AppCompatCheckBox firstCheckbox,
         AppCompatCheckBox secondCheckbox) {
      // 1 is the number of observable local fields, matching the single login LiveData that
      // FragmentLogoBinding registers in slot 0.
      super((Object) component, view, 1);
      this.primaryButton = primaryButton;
      this.firstCheckbox = firstCheckbox;
      this.secondCheckbox = secondCheckbox;
   }
}
