/*
 * Binding for one photo guide cell. It keeps the guide image and the taken-photo icon views, and
 * takes the cell's view holder as its variable. The photo_guide_item layout is inflated through
 * DataBindingUtil, which returns the concrete binding class for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.belrito.TemplateImageViewHolder;

import com.prividex.brirorel.R;

/**
 * Base of photo_guide_item's binding: one guide image, the icon telling whether its photo was
 * taken, and the cell's view holder as the bound variable.
 */
public abstract class TemplateImageBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView icon;
    public TemplateImageViewHolder viewModel;

    public TemplateImageBinding(DataBindingComponent bindingComponent, View view, ImageView icon, ImageView image) {
        // The third argument is the number of observable local fields the binding tracks; 0 means
        // none are watched for changes.
        super((Object) bindingComponent, view, 0);
        this.icon = icon;
        this.image = image;
    }

    public abstract void setViewModel(TemplateImageViewHolder viewHolder);

    public static TemplateImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.photo_guide_item, root, attachToRoot);
    }
}
