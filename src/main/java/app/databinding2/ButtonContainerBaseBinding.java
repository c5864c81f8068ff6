/*
 * Base binding for a layout with a primary and a secondary button inside a constraint layout, plus
 * a user view model slot that subclasses such as FragmentPreloginBinding fill and read from their
 * click handlers.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.auth.UserViewModel;

public abstract class ButtonContainerBaseBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout container;
    /**
     * Set by a subclass's setVariable and null until then; click handlers check it for null before
     * use.
     */
    public UserViewModel viewModel;

    public ButtonContainerBaseBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton appCompatButton, Button button, ConstraintLayout container) {
        super((Object) _bindingComponent, _root, 0);
        this.primaryButton = appCompatButton;
        this.secondaryButton = button;
        this.container = container;
    }

    /** The root constraint layout of the prelogin screen. */
    public ConstraintLayout getRootLayout() {
        return container;
    }
}
