/*
 * Holds the cancel, confirm and neutral buttons and the email and password input layouts of a
 * log-in dialog, plus a LoginViewModel slot. The constructor only stores the views a subclass
 * passes in, and getViewModel returns whatever model was last assigned to the public field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public DialogBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final android.widget.Button cancelButton, final androidx.appcompat.widget.AppCompatButton confirmButton, final android.widget.Button neutralButton, final com.google.android.material.textfield.TextInputLayout emailLayout, final com.google.android.material.textfield.TextInputLayout passwordLayout) {
        // The 2 reserves two observable local-field slots in the base binding for a subclass to
        // register.
        super((java.lang.Object) _bindingComponent, _root, 2);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.neutralButton = neutralButton;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }

    public final android.widget.Button cancelButton;
    

    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    

    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    

    public final android.widget.Button neutralButton;
    

    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    
    /**
     * Public and mutable, so any code may replace it. getViewModel returns this field directly and
     * may return null.
     */
    public app.viewmodel.auth.LoginViewModel mViewModel;

    /** The view model, as the log-in form's text listeners read it. */
    public app.viewmodel.auth.LoginViewModel getViewModel() {
        return mViewModel;
    }
}
