/*
 * Base for a binding that exposes two AppCompatButtons and one AppCompatTextView, with the text
 * view reachable under two field names.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBindingBase extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatTextView textView;
    /** The message text, as the screen names it. */
    public final AppCompatTextView message;

    public TwoButtonBindingBase(DataBindingComponent bindingComponent, View root_
        , AppCompatButton firstButton, AppCompatButton secondButton, AppCompatTextView textView
        ) {
        // No observable local fields are reserved for subclasses.
        super((Object) bindingComponent, root_, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
        // message and textView hold the same view object, so either name reaches the same text.
        this.message = textView;
    }
}
