/*
 * Base binding for a logo-placement row that shows one image driven by a kotlin Pair of a drawable
 * id and a chosen flag. Subclasses implement setPair. inflate builds the row from its layout
 * through DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int NONE;
    public final AppCompatImageView mImage;
    /**
     * Stays null until setPair is called, and getPair returns it as is.
     */
    public Pair<Integer, Boolean> mPair;

    static {
        NONE = 0;
    }

    public ImagePairBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView image) {
        super((Object) bindingComponent, root, 0);
        this.mImage = image;
    }

    public abstract void setPair(Pair<Integer, Boolean> pair);

    /** The bound (drawable, chosen) pair. */
    public Pair<Integer, Boolean> getPair() {
        return mPair;
    }

    /** Inflates viewholder_logo_placement and binds it. */
    public static ImagePairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row gets root's layout params but is not added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_logo_placement, root, attachToRoot);
    }
}
