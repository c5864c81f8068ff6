/*
 * Base for a template list item's binding: it holds the eight views of the item layout and the
 * Template they show, and leaves setTemplate to the concrete binding. inflate builds a binding for
 * the viewholder_template layout through DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.Template;
import com.google.android.material.button.MaterialButton;

public abstract class ItemBindingBase extends ViewDataBinding {
   public static final int layoutId;
   public Template template;
   public final AppCompatImageView leftIcon;
   public final AppCompatImageView rightIcon;
   public final MaterialButton actionButton;
   public final TextView titleView;
   public final TextView subtitleView;
   public final AppCompatImageView topImage;
   public final AppCompatImageView bottomImage;
   public final TextView footerView;

   static {
      layoutId = 0;
   }

   public ItemBindingBase(DataBindingComponent component, View view, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
         MaterialButton actionButton, TextView titleView, TextView subtitleView, AppCompatImageView topImage, AppCompatImageView bottomImage,
         TextView footerView) {
      // Declares no observable local fields for this layout.
      super((Object) component, view, 0);
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.topImage = topImage;
      this.bottomImage = bottomImage;
      this.footerView = footerView;
   }

   public abstract void setTemplate(Template template);

    /** Inflates viewholder_template and binds it. */
    public static ItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout, and the generic
        // return type casts it to ItemBindingBase. attachToRoot decides whether the new view is
        // added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_template, root, attachToRoot);
    }
}
