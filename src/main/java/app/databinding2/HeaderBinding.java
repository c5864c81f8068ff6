package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.storage.StorageViewModel;

/**
 * Base for screens with an included toolbar, a title and a description. The 2 passed to super
 * reserves two observable slots for subclasses.
 */
public abstract class HeaderBinding extends ViewDataBinding {
   public StorageViewModel viewModel;
   public final ToolbarBinding toolbar;
   public final TextView titleView;
   public final AppCompatTextView descriptionView;

   public HeaderBinding(DataBindingComponent component, View view, ToolbarBinding toolbar, TextView titleView, AppCompatTextView descriptionView) {
      super((Object) component, view, 2);
      this.toolbar = toolbar;
      this.titleView = titleView;
      this.descriptionView = descriptionView;
   }

   /** The included toolbar. */
   public ToolbarBinding getLToolbar() {
      return toolbar;
   }

   /** A new storage state: the views are bound again from the view model's data source. */
   public void setState(Object state) {
      this.state = state;
      invalidateAll();
   }

   private Object state;

   /** The last storage state handed to the binding. */
   public Object getState() {
      return state;
   }
}
