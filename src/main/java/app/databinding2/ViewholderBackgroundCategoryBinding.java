/*
 * Binding for a background category item. setCategory stores the category and sets dirty bit 1.
 * executeBindings passes the category's image URL and a drawable to e_2.N for the image view.
 * invalidateAll sets bit 2, and either bit, within the mask 3, triggers the image update; the card
 * and title views are not bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.e_2;
import com.prividex.brirorel.api.model.TemplateCombinedResponse;
import com.google.android.material.card.MaterialCardView;

import resources.IconResolver;

public final class ViewholderBackgroundCategoryBinding extends ItemBackgroundCategoryBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at zero; setCategory or invalidateAll must set a bit before executeBindings does
   * anything.
   */
  public long mDirtyFlags;

  static {
    // Maps one view id to slot 2; the constructor here receives its views directly and does not
    // read the table.
    sViewsWithIds.put(2131297211, 2);
  }

  public ViewholderBackgroundCategoryBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView image, MaterialCardView card, AppCompatTextView title) {
    super(bindingComponent, root, image, card, title);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    TemplateCombinedResponse.TemplateBackgrounds.Category category = this.category;
    long categoryFlags = dirtyFlags & 3L;
    Object imageUrl;
    // A null category, or no pending bit, leaves the URL null.
    if(categoryFlags != 0L && category != null) {
      imageUrl = category.imageUrl();
    } else {
      imageUrl = null;
    }

    if(categoryFlags != 0L) {
      AppCompatImageView image = this.image;
      // The third argument is null here, unlike the item background binding, which passes a
      // drawable in both places.
      e_2.N(image, imageUrl, null, IconResolver.getDrawable(image.getContext(), 2131165591));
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
  public final void setCategory(TemplateCombinedResponse.TemplateBackgrounds.Category category) {
    this.category = category;
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }

    // Property id 2, matching the id that setVariable accepts.
    this.notifyPropertyChanged(2);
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
      case 2:
        this.setCategory((TemplateCombinedResponse.TemplateBackgrounds.Category)variable);
        return true;
    }
  }


    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
