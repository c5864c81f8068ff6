/*
 * Abstract binding for a selectable background item. It keeps the item's layout, image, check mark
 * and title views plus the bound background, and leaves setBackground to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public abstract class TemplateBackgroundBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  public final AppCompatImageView check;

  public final AppCompatImageView image;

  public final ConstraintLayout root;

  public final AppCompatTextView title;

  /**
   * Set through setBackground and read when bindings execute.
   */
  public TemplateCombinedResponse.TemplateBackgrounds.Background background;

  /**
   * rootView is the binding's root passed to ViewDataBinding, while root is the ConstraintLayout
   * kept as a field; a subclass may pass the same view for both.
   */
  public TemplateBackgroundBinding(DataBindingComponent bindingComponent, View rootView, ConstraintLayout
      root, AppCompatImageView image, AppCompatImageView check, AppCompatTextView title) {
    super((Object) bindingComponent, rootView, 0);
    this.root = root;
    this.image = image;
    this.check = check;
    this.title = title;
  }

  public abstract void setBackground(TemplateCombinedResponse.TemplateBackgrounds.Background background);

    /** Inflates viewholder_background and binds it. */
    public static TemplateBackgroundBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_background, root, attachToRoot);
    }
}
