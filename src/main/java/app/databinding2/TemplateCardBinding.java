/*
 * Binds a Template to a card. The card shows the template's name, labels built from its background
 * and floor names, images loaded from their URLs, and one of two icons each for whether the
 * template has a logo and a plate. setTemplate sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * Either bit makes the next executeBindings read the template again and write all seven views.
 * mDirtyFlags is read and written only inside synchronized(this).
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prividex.brirorel.api.model.Template;
import com.google.android.material.button.MaterialButton;

import resources.IconResolver;

public final class TemplateCardBinding extends ItemBindingBase {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0x1: template changed, bit 0x2: invalidate all
    public long mDirtyFlags;

    static {
        // The four id-mapped views take slots 8 to 11. This class's constructor receives its views
        // as arguments instead of reading this table.
        sViewsWithIds.put(2131296681, 8);
        sViewsWithIds.put(2131297226, 9);
        sViewsWithIds.put(2131297224, 10);
        sViewsWithIds.put(2131296842, 11);
    }

    public TemplateCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, AppCompatImageView backgroundImage,
            AppCompatImageView floorImage, MaterialButton cardView,
            TextView backgroundText, TextView floorText,
            AppCompatImageView plateImage, AppCompatImageView logoImage,
            TextView nameText) {
        super(bindingComponent, root, backgroundImage, floorImage, cardView, backgroundText,
            floorText, plateImage, logoImage, nameText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setTemplate call made after this
            // point therefore sets a fresh bit and gets its own pass, instead of being wiped by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every value derived in this pass comes from the same
        // template.
        Template template = this.template;
        String templateName;
        String backgroundUrl;
        String backgroundName;
        String floorUrl;
        String floorName;
        boolean hasBackgroundName;
        Drawable logoDrawable;
        Drawable plateDrawable;
        boolean hasFloorName;

        // Mask 0x3 covers both the template bit and the invalidate-all bit. For example, flags 0x2
        // after invalidateAll pass, because 0x2 & 0x3 = 0x2, while flags 0 skip to the defaults
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            Template.Background templateBackground;
            Boolean templateHasLogo;
            Template.Floor templateFloor;
            Boolean templateHasPlate;
            if (template != null) {
                templateName = template.getName();
                templateBackground = template.getBackground();
                templateHasLogo = template.getHasLogo();
                templateFloor = template.getFloor();
                templateHasPlate = template.getHasPlate();
            } else {
                // A null template leaves every part null, and safeUnbox later turns the null
                // Booleans into false.
                templateHasPlate = null;
                templateName = null;
                templateBackground = null;
                templateHasLogo = null;
                templateFloor = null;
            }

            // With no background, both the URL and the name stay null, and the null name later
            // selects the placeholder label.
            if (templateBackground != null) {
                backgroundUrl = templateBackground.getUrl();
                backgroundName = templateBackground.getName();
            } else {
                backgroundName = null;
                backgroundUrl = null;
            }

            // safeUnbox maps a null Boolean to false, so a template with no hasLogo or hasPlate
            // value shows the same icon as one set to false.
            boolean hasLogo = ViewDataBinding.safeUnbox(templateHasLogo);
            boolean hasPlate = ViewDataBinding.safeUnbox(templateHasPlate);
            // record which branch of each conditional was taken
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasLogo) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasPlate) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (templateFloor != null) {
                floorUrl = templateFloor.getUrl();
                floorName = templateFloor.getName();
            } else {
                floorUrl = null;
                floorName = null;
            }

            // Only null counts as missing; an empty name still counts as present and is put into
            // the label as it is.
            hasBackgroundName = backgroundName != null;
            // Both icons come from IconResolver using the target view's own Context. The logo and
            // the plate share the same resource for true and the same one for false.
            logoDrawable = hasLogo ? IconResolver.getDrawable(logoImage.getContext(), 2131165416) : IconResolver.getDrawable(logoImage.getContext(), 2131165504);
            plateDrawable = hasPlate ? IconResolver.getDrawable(plateImage.getContext(), 2131165416) : IconResolver.getDrawable(plateImage.getContext(), 2131165504);
            hasFloorName = floorName != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasBackgroundName) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasFloorName) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            // With neither 0x1 nor 0x2 set, every value falls back to null or false. The write
            // block below is skipped too, so these defaults never reach a view.
            plateDrawable = null;
            floorUrl = null;
            hasFloorName = false;
            templateName = null;
            backgroundName = null;
            logoDrawable = null;
            floorName = null;
            backgroundUrl = null;
            hasBackgroundName = false;
        }

        String floorLabel;
        String backgroundLabel;
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to a placeholder string when no name is set
            String floorNameOrNone = !hasFloorName ? floorText.getResources().getString(2131951812) : floorName;
            String backgroundNameOrNone = !hasBackgroundName ? backgroundText.getResources().getString(2131951812) : backgroundName;
            // Each label is a format string resource filled with the name or the placeholder. For
            // example, a template whose floor is null gives floorName null and hasFloorName false,
            // so floorLabel is the floor format filled with the placeholder text.
            floorLabel = floorText.getResources().getString(2131951820, floorNameOrNone);
            backgroundLabel = backgroundText.getResources().getString(2131951819, backgroundNameOrNone);
        } else {
            floorLabel = null;
            backgroundLabel = null;
        }

        // All seven views are written together whenever either bit is set, so a change to any
        // template field redraws the whole card.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.e_2.N(this.backgroundImage, backgroundUrl, null, IconResolver.getDrawable(backgroundImage.getContext(), 2131165590));
            // The background image gets null as its third argument, while the floor image gets the
            // same IconResolver drawable in both the third and fourth positions.
            com.bumptech.glide.e_2.N(this.floorImage, floorUrl, IconResolver.getDrawable(floorImage.getContext(), 2131165590), IconResolver.getDrawable(floorImage.getContext(), 2131165590));
            TextViewBindingAdapter.setText(this.backgroundText, backgroundLabel);
            TextViewBindingAdapter.setText(this.floorText, floorLabel);
            ImageViewBindingAdapter.setImageDrawable(this.plateImage, plateDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, logoDrawable);
            TextViewBindingAdapter.setText(this.nameText, templateName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own is enough, because executeBindings treats it like a template
                // change through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the template variable. It goes through setTemplate, so the dirty bit and the
        // change notification happen just as they do for a direct call.
        if (18 == variableId) {
            setTemplate((Template) variable);
        }
        else {
            // Other ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTemplate(@Nullable Template template) {
        this.template = template;
        synchronized(this) {
            // OR keeps bit 0x2 if invalidateAll already set it, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 18 hear about the new template before the rebind is
        // requested.
        notifyPropertyChanged(18);
        super.requestRebind();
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

    // The base class's views under the names this binding's expressions use.
    public final AppCompatImageView backgroundImage = leftIcon;
    /**
     * Field initializers run just after the base constructor returns. Each alias therefore
     * captures what the base field holds at that moment, and both names then refer to one view.
     */
    public final AppCompatImageView floorImage = rightIcon;
    public final MaterialButton cardView = actionButton;
    public final TextView backgroundText = titleView;
    public final TextView floorText = subtitleView;
    public final AppCompatImageView plateImage = topImage;
    public final AppCompatImageView logoImage = bottomImage;
    public final TextView nameText = footerView;
}
