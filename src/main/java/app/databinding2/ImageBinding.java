/*
 * Holds two image views for one rejected-image row and a RejectImage slot that subclasses fill
 * through setPreview. inflate builds the binding from its row layout through DataBindingUtil,
 * which picks the concrete subclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public ImageBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final androidx.appcompat.widget.AppCompatImageView firstImage, final androidx.appcompat.widget.AppCompatImageView secondImage) {
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public final androidx.appcompat.widget.AppCompatImageView firstImage;
    

    public final androidx.appcompat.widget.AppCompatImageView secondImage;
    
    /**
     * Stays null until a subclass stores a preview.
     */
    public app.rejection.RejectImage mPreview;

    /**
     * A constant 0 that is not read anywhere in this class.
     */
    public static final int defaultId = 0;

    /**
     * Subclasses decide how the preview is stored and pushed to the two images.
     */
    public abstract void setPreview(app.rejection.RejectImage preview);

    /** Inflates layout viewholder_reject_image into this binding. */
    public static ImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; the result type is
        // taken from the declared return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_reject_image, parent, attachToParent);
    }
}
