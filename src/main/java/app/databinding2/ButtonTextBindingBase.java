package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a button and two text views.
 */
public abstract class ButtonTextBindingBase extends ViewDataBinding {

    public final AppCompatButton button;
    public final TextView labelText;
    public final TextView textView;
    /** The button opening the community page, as the screen names it. */
    public final AppCompatButton joinCommunity;
    /** The title text, as the screen names it. */
    public final TextView title;
    /** The success message, as the screen names it. */
    public final TextView successInfo;

    public ButtonTextBindingBase(DataBindingComponent bindingComponent, View root_
        , AppCompatButton button, TextView labelText, TextView textView
        ) {
        // Zero observable slots, so onFieldChange never fires here.
        super((Object) bindingComponent, root_, 0);
        this.button = button;
        this.labelText = labelText;
        this.textView = textView;
        this.joinCommunity = button;
        this.title = textView;
        this.successInfo = labelText;
    }
}
