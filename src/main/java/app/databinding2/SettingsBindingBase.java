/*
 * Base for a settings-style binding that exposes two buttons, three text views, a SwitchCompat and
 * a Toolbar as public final fields. It adds an accessor that returns one of those text views under
 * another name.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final SwitchCompat toggle;
    @NonNull
    public final Toolbar toolbar;

    public SettingsBindingBase(DataBindingComponent bindingComponent, View root_
        , AppCompatButton firstButton, AppCompatButton secondButton, TextView subtitleText
        , TextView titleText, TextView valueText, SwitchCompat toggle
        , Toolbar toolbar) {
        // No observable local fields are reserved, so subclasses track no child objects through
        // onFieldChange.
        super((Object) bindingComponent, root_, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.toggle = toggle;
        this.toolbar = toolbar;
    }

    /** The text shown in place of the subtitle when it is folded away. */
    public TextView getHintText() {
        // Returns the titleText instance itself, so text set through getHintText() shows in
        // titleText and the other way round.
        return titleText;
    }
}
