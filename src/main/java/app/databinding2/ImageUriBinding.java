package app.databinding2;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one image shown from a Uri that setUri supplies.
 */
public abstract class ImageUriBinding extends ViewDataBinding {
    public static final int NONE;
    public final AppCompatImageView mImage;
    public Uri mUri;

    static {
        NONE = 0;
    }

    public ImageUriBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView image) {
        // No observable slots: the Uri is a plain variable set through setUri.
        super((Object) bindingComponent, root, 0);
        this.mImage = image;
    }

    public abstract void setUri(Uri uri);

    /** Inflates layout viewholder_order_preview_image into this binding. */
    public static ImageUriBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_order_preview_image, parent, attachToParent);
    }
}
