/*
 * Abstract base for a licence-plate row: it holds a checkbox, an icon and the bound plate, leaves
 * setPlate to the generated subclass, and offers setItem and inflate as entry points.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public abstract class PlateItemBinding extends ViewDataBinding {
    // views
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView iconView;
    // variables
    public TemplateCombinedResponse.TemplatePlate mPlate;
    public static final int SELECTED_NONE = 0;
    public PlateItemBinding(DataBindingComponent _bindingComponent, View _root
        ,AppCompatCheckBox checkBox, AppCompatImageView iconView
        ) {
            // Zero observable slots, so changes inside a plate object do not trigger a rebind by
            // themselves.
            super((Object) _bindingComponent, _root, 0
        );
        this.checkBox = checkBox;
        this.iconView = iconView;
    }
    public abstract void setPlate(TemplateCombinedResponse.TemplatePlate Plate);

    /** Binds the plate (the name the adapters use for setPlate). */
    public void setItem(TemplateCombinedResponse.TemplatePlate item) {
        // Delegates only; any dirty marking happens in the subclass's setPlate.
        setPlate(item);
    }

    /** Inflates viewholder_choose_licence_plate and binds it. */
    public static PlateItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout's generated binding must be a PlateItemBinding, or the returned value fails
        // the cast when it is assigned.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_choose_licence_plate, root, attachToRoot);
    }
}
