/*
 * Abstract binding for a guide item. It holds a thumbnail image view, a name text and a count text
 * plus the bound Guide, and the subclass implements setGuide to turn the guide into view state.
 * The static inflate builds it from its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.GuidesResponse.Guide;

public abstract class GuideItemBinding extends ViewDataBinding {

    public GuideItemBinding(DataBindingComponent component, View root, AppCompatImageView thumbnailView, TextView nameView, TextView countView) {
        // childIndex (0) is the ViewDataBinding local field count, so no fields are observed.
        super((Object) component, root, childIndex);
        this.thumbnailView = thumbnailView;
        this.nameView = nameView;
        this.countView = countView;
    }

    public abstract void setGuide(Guide guide);

    public final AppCompatImageView thumbnailView;

    public final TextView nameView;

    public final TextView countView;

    public Guide guide;

    public static final int childIndex = 0;

    /** Inflates viewholder_guide and binds it. */
    public static GuideItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_guide, root, attachToRoot);
    }
}
