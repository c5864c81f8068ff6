package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

/**
 * Layout binding for one image whose content and checked overlay come from a Pair of Integer and
 * Boolean.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int NONE;
    public final AppCompatImageView mImage;
    public Pair<Integer, Boolean> mPair;

    static {
        NONE = 0;
    }

    public ImagePairBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView image) {
        // Zero observable slots: mPair is a plain variable, so changes only arrive through
        // setPair.
        super((Object) bindingComponent, root, 0);
        this.mImage = image;
    }

    public abstract void setPair(Pair<Integer, Boolean> pair);
}
