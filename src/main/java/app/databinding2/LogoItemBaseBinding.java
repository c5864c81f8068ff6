/*
 * Base binding for one logo row: a checkbox and an image, plus the logo they show. Subclasses
 * apply the logo in setLogo and executeBindings, and inflate builds the binding from the item
 * layout.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public abstract class LogoItemBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView imageView;
    /**
     * Written by setLogo and read both during binding and by the checkbox listener, which writes
     * the checked state back into it.
     */
    public TemplateCombinedResponse.TemplateLogo logo;

    static {
        NONE = 0;
    }

    public LogoItemBaseBinding(DataBindingComponent _bindingComponent, View _root, AppCompatCheckBox checkBox, AppCompatImageView imageView) {
        super((Object) _bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.imageView = imageView;
    }

    public abstract void setLogo(TemplateCombinedResponse.TemplateLogo logo);

    /** Inflates viewholder_choose_logo and binds it. */
    public static LogoItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout's generated binding must be this type, or the implicit cast throws
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_choose_logo, root, attachToRoot);
    }
}
