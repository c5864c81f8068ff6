/*
 * Base for a form layout binding that holds a button, a text view, a Material TextInputLayout and
 * an included toolbar binding, plus a settable DetailViewModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.order.vehicleinfo.DetailViewModel;

public abstract class InputFormBindingBase extends ViewDataBinding {

    /**
     * Not final, unlike the view fields, so it can be replaced after construction.
     */
    public DetailViewModel mVm;
    public final AppCompatButton button;
    public final TextView textView;
    public final TextInputLayout inputLayout;
    public final ToolbarBinding toolbar;
    /** The included toolbar, as the screen names it. */
    public final ToolbarBinding lToolbar;

    public InputFormBindingBase(DataBindingComponent bindingComponent, View root_
        , AppCompatButton button, TextView textView, TextInputLayout inputLayout
        , ToolbarBinding toolbar) {
        // The 2 tells ViewDataBinding to reserve two observable local-field slots.
        super((Object) bindingComponent, root_, 2);
        this.button = button;
        this.textView = textView;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        // Both names point at one included binding, so work done through either name reaches the
        // same toolbar views.
        this.lToolbar = toolbar;
    }

}
