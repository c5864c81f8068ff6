/*
 * Abstract data binding for a category item. It holds the item's image, card and title views plus
 * the bound Category, and leaves setCategory to the concrete subclass that turns the category into
 * view state. The static inflate builds the concrete binding from its layout.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplateFloors.Category;
import com.google.android.material.card.MaterialCardView;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public CategoryItemBinding(DataBindingComponent component, View root, AppCompatImageView imageView, MaterialCardView cardView, AppCompatTextView titleView) {
        // childIndex (0) is passed as the ViewDataBinding local field count, so this binding
        // observes no fields.
        super((Object) component, root, childIndex);
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
    }

    public abstract void setCategory(Category category);

    public final AppCompatImageView imageView;

    public final MaterialCardView cardView;

    public final AppCompatTextView titleView;

    public Category category;

    public static final int childIndex = 0;

    /** Inflates viewholder_floor_category and binds it. */
    public static CategoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_floor_category, root, attachToRoot);
    }
}
