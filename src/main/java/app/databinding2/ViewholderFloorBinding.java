/*
 * Binds a floor list row. The url sets the main image, while the Floor sets the icon image, the
 * badge background and which of the arrow and the title is visible. setUrl and setFloor store
 * their value, set dirty bit 1 or 2 and request a rebind, and invalidateAll sets bit 4.
 * executeBindings then applies only the groups whose mask overlaps the dirty bits.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplateFloors.Floor;

import resources.IconResolver;

public final class ViewholderFloorBinding extends TemplateFloorItemBaseBinding {

    public long dirtyFlags = -1L;

    /**
     * Kept in this class rather than the base class; its background follows the floor's selected
     * state.
     */
    public final View badgeView;

    public ViewholderFloorBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots with no id map: 0 container, 1 image, 2 icon, 3 badge, 4 title, 5 arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ViewholderFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
              (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[4]);
        container.setTag(null);
        imageView.setTag(null);
        iconView.setTag(null);
        arrowView.setTag(null);
        badgeView = (View) bindings[3];
        badgeView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String galleryUrl = this.url;
        int titleVisibility = 0;
        int iconVisibility = 0;
        String imageUrl = null;
        Drawable badge = null;
        Floor selectedFloor = this.floor;
        // Mask 6 covers a new floor or a full invalidation. A null floor counts as not selected
        // and leaves imageUrl null.
        if ((6L & dirtyFlags) != 0) {
            boolean selectedValue = false;
            if (selectedFloor != null) {
                selectedValue = selectedFloor.getSelected();
                imageUrl = selectedFloor.getImageUrl();
            }
            if ((6L & dirtyFlags) != 0) {
                dirtyFlags |= selectedValue ? 336L : 168L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A selected floor shows the arrow and hides
            // the title, and an unselected floor does the reverse.
            iconVisibility = selectedValue ? 0 : 8;
            titleVisibility = selectedValue ? 8 : 0;
            // The badge drawable is one of two resources, chosen by the selected value.
            badge = IconResolver.getDrawable(badgeView.getContext(), selectedValue ? 2131165330 : 2131165347);
        }
        // Mask 5 refreshes the main image only when the url changed or on a full invalidation. For
        // example, setFloor alone leaves bit 2, so 5&2 is 0 and imageView is skipped, while 6&2 is
        // nonzero and the floor views update.
        if ((5L & dirtyFlags) != 0) {
            com.bumptech.glide.e_2.N(imageView, galleryUrl, null, null);
        }
        if ((6L & dirtyFlags) != 0) {
            // The same resource is passed as both trailing arguments to e_2.N.
            com.bumptech.glide.e_2.N(iconView, imageUrl, IconResolver.getDrawable(iconView.getContext(), 2131165590), IconResolver.getDrawable(iconView.getContext(), 2131165590));
            arrowView.setVisibility(iconVisibility);
            ViewBindingAdapter.setBackground(badgeView, badge);
            titleView.setVisibility(titleVisibility);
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
        if (1 == variableId) {
            setUrl((String) variable);
        } else if (6 == variableId) {
            setFloor((Floor) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public final void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setFloor(Floor floor) {
        this.floor = floor;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
