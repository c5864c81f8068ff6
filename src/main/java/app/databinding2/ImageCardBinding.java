/*
 * Abstract binding for an image card with two images and an overlay view. It holds a
 * LocalImageViewHolder as its status view model, and getImageCardViewImageStatusUser gives callers
 * the left image.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.list.LocalImageViewHolder;

public abstract class ImageCardBinding extends ViewDataBinding {
    /**
     * Not set by the constructor; it stays null until something assigns it.
     */
    public LocalImageViewHolder statusViewModel;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final View overlayView;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root, ImageView leftImage, ImageView rightImage, View overlayView) {
        super((Object) bindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.overlayView = overlayView;
    }

    /** The item's image (binding 1), which toggles the image's selection when tapped. */
    public ImageView getImageCardViewImageStatusUser() {
        return leftImage;
    }
}
