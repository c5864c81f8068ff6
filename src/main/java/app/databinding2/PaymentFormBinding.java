/*
 * Holds a payment form's views, namely a primary button, a secondary Button, a Compose host view
 * and a text input layout, plus a CompanyViewModel variable. It reserves two observable field
 * slots in the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.auth.CompanyViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentFormBinding extends ViewDataBinding {
    public final ComposeView mComposeView;
    public final TextInputLayout mInputLayout;
    public final AppCompatButton mPrimaryButton;
    public final Button mSecondaryButton;
    /**
     * Stays null until it is assigned.
     */
    public CompanyViewModel mViewModel;

    public PaymentFormBinding(DataBindingComponent bindingComponent, View root,
            AppCompatButton primaryButton, Button secondaryButton, ComposeView composeView, TextInputLayout inputLayout) {
        super((Object) bindingComponent, root, 2);
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mComposeView = composeView;
        this.mInputLayout = inputLayout;
    }
}
