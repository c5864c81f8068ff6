/*
 * Abstract binding that holds one vehicle, passes the binding component and local field count
 * straight to ViewDataBinding, and requires subclasses to implement setVehicle.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.SyderexVehicle;

public abstract class VehicleBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public SyderexVehicle vehicle;

    public VehicleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVehicle(SyderexVehicle vehicle);
}
