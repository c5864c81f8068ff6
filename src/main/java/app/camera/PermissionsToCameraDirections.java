/*
 * Describes one navigation action whose only argument is a float orientation, handed to the
 * navigator as a bundle. Equality, hashing and the text form all depend on that single float, so
 * two instances with the same value behave as the same action.
 */
package app.camera;

import helpers.ToStringHelper;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class PermissionsToCameraDirections implements NavDirections {
    public final float lastOrientation;

    public PermissionsToCameraDirections(float f) {
        this.lastOrientation = f;
    }

    // Navigation action id.
    @Override
    public final int getActionId() {
        return 2131296368;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionsToCameraDirections)) {
            return false;
        }
        PermissionsToCameraDirections permissionsToCameraDirections = (PermissionsToCameraDirections) obj;
        // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode below.
        if (Float.compare(this.lastOrientation, permissionsToCameraDirections.lastOrientation) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new bundle, so callers never share or alter one another's arguments.
        Bundle bundle = new Bundle();
        bundle.putFloat("lastOrientation", this.lastOrientation);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.lastOrientation);
    }

    @Override
    public final String toString() {
        StringBuilder sb3 = new StringBuilder("ActionPermissionsFragment2ToCameraFragment2(lastOrientation=");
        return ToStringHelper.appendAndBuild(sb3, this.lastOrientation, ')');
    }
}
