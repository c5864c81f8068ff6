/*
 * Defines a navigation action that carries one order id. getActionId returns a fixed action id,
 * and getArguments packs the order id into a Bundle under the key "orderId". Equality, hashing and
 * toString use only that id.
 */
package app.databinding;

import app.lambdas.NavAction;

import android.os.Bundle;

public final class OpenSyderexSelectAction implements NavAction {
    public final int orderId;

    public OpenSyderexSelectAction(final int orderId) {
        this.orderId = orderId;
    }

    @Override
    public final int getActionId() {
        return 2131296927;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OpenSyderexSelectAction)) {
            return false;
        } else {
            final OpenSyderexSelectAction openSyderexSelectAction = (OpenSyderexSelectAction) o;
            return orderId == openSyderexSelectAction.orderId;
        }
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // Each call builds a new Bundle, so changes to a returned Bundle don't reach later calls.
        bundle.putInt("orderId", orderId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(orderId);
    }

    @Override
    public final String toString() {
        return "OpenSyderexSelect(orderId=" + orderId + ')';
    }
}
