/*
 * Abstract base of the button binding. It keeps the Button found in the layout and the current
 * view model, and leaves setViewModel to the subclass. inflate builds the binding from the
 * photo_guide_additional_button layout through DataBindingUtil, which returns the layout's
 * concrete binding class.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.belrito.AdditionalImageButtonViewHolder;

public abstract class ActionButtonBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final Button button;
    /**
     * Null until setViewModel runs; the subclass's onClick reads it on every tap.
     */
    public AdditionalImageButtonViewHolder viewModel;

    public ActionButtonBindingBase(DataBindingComponent bindingComponent, View view, Button button) {
        // Zero local field slots: this binding observes no LiveData or observable fields.
        super((Object) bindingComponent, view, 0);
        this.button = button;
    }

    public abstract void setViewModel(AdditionalImageButtonViewHolder additionalImageButtonViewHolder);

    /** Inflates photo_guide_additional_button and binds it. */
    public static ActionButtonBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the view to a parent itself, as with
        // LayoutInflater.inflate.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.photo_guide_additional_button, root, attachToRoot);
    }
}
