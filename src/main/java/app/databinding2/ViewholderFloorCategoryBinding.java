/*
 * Concrete binding for a category item whose only expression feeds the image view from the
 * Category's imageUrl. setCategory sets dirty bit 1 and invalidateAll sets bit 2, and
 * executeBindings makes the image call when either bit is set. The title and card views receive
 * nothing from this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplateFloors.Category;
import com.google.android.material.card.MaterialCardView;

import resources.IconResolver;

public final class ViewholderFloorCategoryBinding extends CategoryItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297220, 2);
    }

    /**
     * Starts at 0, and the constructor neither invalidates nor tags the root, so nothing is
     * pending until setCategory or invalidateAll runs.
     */
    public long dirtyFlags;


    /**
     * Takes views that have already been found instead of calling mapBindings.
     */
    public ViewholderFloorCategoryBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView, MaterialCardView cardView, AppCompatTextView titleView) {
        super(bindingComponent, root, imageView, cardView, titleView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category category = this.category;
        // A null category, or flags with neither bit set, gives a null imageUrl. e_2.N still
        // receives the view, with an IconResolver drawable as its last argument.
        Object imageUrl = (0x3L & dirtyFlags) != 0 && category != null ? category.imageUrl() : null;
        if ((0x3L & dirtyFlags) != 0) {
            com.bumptech.glide.e_2.N(imageView, imageUrl, null, IconResolver.getDrawable(imageView.getContext(), 2131165591));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted, as a Category; any other id returns false.
        if (7 == variableId) {
            setCategory((Category) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public final void setCategory(Category category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers of property 7 before scheduling the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
