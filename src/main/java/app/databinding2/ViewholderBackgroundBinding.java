/*
 * Binding for one selectable background item. setBackground stores the item and sets dirty bit 1.
 * executeBindings then hands the image URL to e_2.N, picks a highlight drawable, and shows either
 * the check mark or the title depending on whether the item is selected. invalidateAll uses bit 2,
 * and both bits fall within the mask 3 that gates every view update.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bumptech.glide.e_2;
import com.prividex.brirorel.api.model.TemplateCombinedResponse;

import resources.IconResolver;

public final class ViewholderBackgroundBinding extends TemplateBackgroundBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits are set at construction until invalidateAll replaces them with bit 2.
   */
  public long mDirtyFlags = -1L;

  /**
   * Taken from slot 2 of the mapped bindings; its background drawable follows the selection state.
   */
  public final View highlight;

  static {
    sViewsWithIds.put(2131297252, 5);
  }

  public ViewholderBackgroundBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ViewholderBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots: 0 root layout, 1 image, 2 highlight, 3 title, 4 check mark; slot 5 holds the view
    // found by id.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3]);
    // The view at index 5 is only type-checked, it is not kept.
    View unboundView = (View) bindings[5];
    this.root.setTag((Object)null);
    this.image.setTag((Object)null);
    this.check.setTag((Object)null);
    this.highlight = (View) bindings[2];
    this.highlight.setTag((Object)null);
    this.title.setTag((Object)null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    TemplateCombinedResponse.TemplateBackgrounds.Background background = this.background;
    long backgroundFlags = dirtyFlags & 3L;
    String imageUrl = null;
    Drawable highlightDrawable = null;
    int checkVisibility = 0;
    int titleVisibility = 0;
    // A null background yields a null image URL and the unselected look.
    if(backgroundFlags != 0L) {
      boolean selected = false;
      if(background != null) {
        imageUrl = background.getImageUrl();
        selected = background.getSelected();
      }

      if(backgroundFlags != 0L) {
        if(selected) {
          dirtyFlags |= 168L;
        } else {
          dirtyFlags |= 84L;
        }
      }

      // The drawable id depends only on selection, so the highlight changes whenever selected
      // flips.
      highlightDrawable = IconResolver.getDrawable(this.highlight.getContext(), selected ? 2131165330 : 2131165347);
      // A selected background shows the check mark and hides the title.
      checkVisibility = selected ? 0 : 8;
      titleVisibility = selected ? 8 : 0;
    }

    // Runs for a new background or a full rebind; with neither bit set, no view is touched.
    if((3L & dirtyFlags) != 0L) {
      AppCompatImageView image = this.image;
      // The same drawable id is resolved twice and passed as two separate arguments alongside the
      // image URL.
      e_2.N(image, imageUrl, IconResolver.getDrawable(image.getContext(), 2131165590), IconResolver.getDrawable(this.image.getContext(), 2131165590));
      this.check.setVisibility(checkVisibility);
      ViewBindingAdapter.setBackground(this.highlight, highlightDrawable);
      this.title.setVisibility(titleVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public final void setBackground(TemplateCombinedResponse.TemplateBackgrounds.Background background) {
    this.background = background;
    synchronized(this) {
      // Bit 1 falls inside the mask 3, so the next executeBindings refreshes all four views.
      this.mDirtyFlags |= 1L;
    }

    // Property id 1 is the same id that setVariable routes here.
    this.notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      default:
        return false;
      case 1:
        this.setBackground((TemplateCombinedResponse.TemplateBackgrounds.Background)variable);
        return true;
    }
  }

}
