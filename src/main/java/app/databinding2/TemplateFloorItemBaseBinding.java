/*
 * Base binding for one floor row: a container with an image, an icon, an arrow and a title, plus
 * the floor and an image url supplied through the abstract setters. No observable fields are
 * reserved.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public abstract class TemplateFloorItemBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final AppCompatImageView arrowView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public TemplateCombinedResponse.TemplateFloors.Floor floor;
    public String url;

    static {
        NONE = 0;
    }

    /**
     * The parameters take iconView before arrowView, unlike the field order, so callers must pass
     * them in parameter order.
     */
    public TemplateFloorItemBaseBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout container, AppCompatImageView imageView, AppCompatImageView iconView, AppCompatImageView arrowView, AppCompatTextView titleView) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.titleView = titleView;
    }

    public abstract void setFloor(TemplateCombinedResponse.TemplateFloors.Floor floor);

    public abstract void setUrl(String url);

    /** Inflates viewholder_floor and binds it. */
    public static TemplateFloorItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil generates for viewholder_floor; a different
        // generated type makes the implicit cast throw ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_floor, root, attachToRoot);
    }
}
