/*
 * Abstract binding for a background category item. It holds the bound category and the card, image
 * and title views. It observes no fields of its own and leaves setCategory to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemBackgroundCategoryBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  /**
   * Written by setCategory in ViewholderBackgroundCategoryBinding and read on the next
   * executeBindings.
   */
  public TemplateCombinedResponse.TemplateBackgrounds.Category category;

  public final MaterialCardView card;
  public final AppCompatImageView image;
  public final AppCompatTextView title;

  public ItemBackgroundCategoryBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView image, MaterialCardView card, AppCompatTextView title) {
    // Zero local fields: the binding registers no observables of its own.
    super((Object) bindingComponent, root, 0);
    this.image = image;
    this.card = card;
    this.title = title;
  }

  public abstract void setCategory(TemplateCombinedResponse.TemplateBackgrounds.Category category);

    /** Inflates viewholder_background_category and binds it. */
    public static ItemBackgroundCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return type, so the binding the mapper creates for
        // this layout must be a subclass of this one or the cast fails.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_background_category, root, attachToRoot);
    }
}
