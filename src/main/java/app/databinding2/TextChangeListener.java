/*
 * One TextWatcher class serving two roles chosen by kind. Kind 0 forwards each finished edit to a
 * CallbackDispatcher target. Any other kind treats target as a VehicleInformationFragment and
 * enables the form's button only when the field has text. The before and during callbacks reach
 * private hooks with empty bodies, so all visible work happens in afterTextChanged. The target is
 * cast without a check, so its type must match the kind or a ClassCastException is thrown.
 */
package app.databinding2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import app.base.BaseFragment;
import app.ui.callbacks.CallbackDispatcher;
import com.prividex.brirorel.main.order.vehicleinformation.VehicleInformationFragment;

public final class TextChangeListener implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeListener(Object owner, int id) {
        // kind selects the branch in every callback, and target is read only after being cast to
        // the type that branch expects.
        this.kind = id;
        this.target = owner;
    }

    /**
     * Both branches reach empty hooks, so this callback has no effect for either kind.
     */
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (kind) {
            case 0:
                notifyTextSpan(start, after, count, text);
                return;
            default:
                notifyChangeStart(start, after, count, text);
                return;
        }
    }

    /**
     * As with beforeTextChanged, both branches reach empty hooks.
     */
    public final void onTextChanged(CharSequence text, int before, int start, int count) {
        switch (kind) {
            case 0:
                notifyCountChanged(before, start, count, text);
                return;
            default:
                notifyTextChanged(before, start, count, text);
                return;
        }
    }

    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                ((CallbackDispatcher) target).invoke(editable);
                return;
            default:
                boolean isValid;
                // getBinding() must return an InputFormBindingBase, or the cast below throws
                // ClassCastException.
                BaseFragment fragment = (VehicleInformationFragment) target;
                Button button = ((InputFormBindingBase) fragment.getBinding()).button;
                // For example, an empty or null Editable disables the button, and one character
                // such as "A" enables it.
                if (editable == null || editable.length() <= 0) {
                    isValid = false;
                } else {
                    isValid = true;
                }
                button.setEnabled(isValid);
                button = ((InputFormBindingBase) fragment.getBinding()).button;
                // Dims the button to 0.7 alpha when the field is empty and restores 1.0 otherwise,
                // matching the enabled state set just above.
                float f = 0.7f;
                if (editable != null && editable.length() > 0) {
                    f = 1.0f;
                }
                button.setAlpha(f);
                return;
        }
    }

    private void notifyTextSpan(int start, int after, int count, CharSequence text) {
    }

    private void notifyCountChanged(int start, int before, int count, CharSequence text) {
    }

    private void notifyChangeStart(int start, int before, int count, CharSequence text) {
    }

    private void notifyTextChanged(int start, int before, int count, CharSequence text) {
    }
}
