/*
 * Holds the views of one output-size row (a container, an image, the aspect-ratio, hint, dimension
 * and status texts and a recommended badge) plus the OutputSize they show. Subclasses implement
 * setSize to store a size and refresh the row. getSize reads the stored field back, and inflate
 * builds the row from its layout through DataBindingUtil, which picks the concrete subclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public abstract class SizeItemBinding extends ViewDataBinding {
    public SizeItemBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final androidx.constraintlayout.widget.ConstraintLayout container, final androidx.appcompat.widget.AppCompatImageView image, final androidx.appcompat.widget.AppCompatTextView aspectRatioText, final androidx.appcompat.widget.AppCompatTextView hintText, final androidx.appcompat.widget.AppCompatTextView dimensionText, final androidx.appcompat.widget.AppCompatTextView statusText, final androidx.appcompat.widget.AppCompatTextView recommendedBadge) {
        // The 0 tells the base binding that no observable fields are tracked, so edits to a size
        // object reach the row only through setSize.
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.container = container;
        this.image = image;
        this.aspectRatioText = aspectRatioText;
        this.hintText = hintText;
        this.dimensionText = dimensionText;
        this.statusText = statusText;
        this.recommendedBadge = recommendedBadge;
    }
    /**
     * Implementations store the size and schedule a pass that re-derives every text and visibility
     * from it.
     */
    public abstract void setSize(TemplateCombinedResponse.OutputSize size);
    

    public final androidx.appcompat.widget.AppCompatTextView aspectRatioText;
    

    public final androidx.appcompat.widget.AppCompatTextView dimensionText;
    

    public final androidx.appcompat.widget.AppCompatTextView hintText;
    

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    

    public final androidx.appcompat.widget.AppCompatImageView image;
    

    public final androidx.appcompat.widget.AppCompatTextView recommendedBadge;
    

    public final androidx.appcompat.widget.AppCompatTextView statusText;
    
    /**
     * Null until setSize runs. A null size is allowed and shows empty texts with the optional
     * views hidden.
     */
    public TemplateCombinedResponse.OutputSize mSize;

    /**
     * A constant 0 that is not read anywhere in this class.
     */
    public static final int defaultId = 0;

    /** The bound output size. */
    public TemplateCombinedResponse.OutputSize getSize() {
        return mSize;
    }

    /** Inflates viewholder_output_size and binds it. */
    public static SizeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_output_size, root, attachToRoot);
    }
}
