/*
 * Abstract binding for the photo_guide_additional_item layout. It keeps the ImageView found there
 * and the AdditionalImageViewHolder view model, which the concrete class sets through
 * setViewModel. inflate goes through DataBindingUtil, so the layout's concrete binding class is
 * what comes back.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.belrito.AdditionalImageViewHolder;

public abstract class ImageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ImageView image;
    public AdditionalImageViewHolder viewModel;

    public ImageBinding2(DataBindingComponent bindingComponent, View view, ImageView image) {
        // Zero local field slots, so no observable is tracked by this binding.
        super((Object) bindingComponent, view, 0);
        this.image = image;
    }

    public abstract void setViewModel(AdditionalImageViewHolder additionalImageViewHolder);

    /** Inflates photo_guide_additional_item and binds it. */
    public static ImageBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.photo_guide_additional_item, root, attachToRoot);
    }
}
