/*
 * Binding for a single vehicle row: one text view shows the vehicle's formatted registration name
 * with a start icon chosen by its selected flag. setVehicle, or setVariable with id 3, stores the
 * vehicle, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2; executeBindings updates
 * the text and icon when either bit is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prividex.brirorel.api.model.SyderexVehicle;

public final class ViewholderSyderexCarRegistrationBinding extends VehicleBinding {
    
    // views
    public final AppCompatTextView label;
    // dirty flag
    public long mDirtyFlags = -1L;
    // the bound vehicle
    public SyderexVehicle mVehicle;
    
    public ViewholderSyderexCarRegistrationBinding(View view, DataBindingComponent bindingComponent) {
        // One binding slot and no include or id tables: the only tagged view, at index 0, becomes
        // the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1,
                    null, null));
    }
    private ViewholderSyderexCarRegistrationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, so onFieldChange never fires; a change to the vehicle's selected
        // flag shows only after setVehicle is called again or the binding is invalidated.
        super(bindingComponent, view, 0
        );
        this.label = (AppCompatTextView) bindings[0];
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which lies inside the 0x3 mask, so the next pass
                // redraws the label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setVehicle((SyderexVehicle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setVehicle(SyderexVehicle Vehicle) {
        this.mVehicle = Vehicle;
        {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        
        }
        // The notification and the rebind happen even when the same vehicle is set again.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setVehicle during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vehicleCarRegistrationNameFormatted = null;
        Drawable labelDrawableStart = null;
        SyderexVehicle vehicle = mVehicle;
        boolean vehicleSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null vehicle leaves the name null and selected false, so the label text is cleared
            // and the unselected icon is shown.
            if (vehicle != null) {
                // read vehicle.carRegistrationNameFormatted()
                vehicleCarRegistrationNameFormatted = vehicle.carRegistrationNameFormatted();
                // read vehicle.selected
                vehicleSelected = vehicle.getSelected();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vehicleSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // selected or unselected icon, depending on vehicle.selected
            labelDrawableStart = ((vehicleSelected) ? (resources.IconResolver.getDrawable(label.getContext(), 2131165480)) : (resources.IconResolver.getDrawable(label.getContext(), 2131165483)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is set before the text, and both are written on every pass that has bit 0x1
            // or 0x2.
            TextViewBindingAdapter.setDrawableStart(this.label, labelDrawableStart);
            TextViewBindingAdapter.setText(this.label, vehicleCarRegistrationNameFormatted);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): null
        flag 2 (0x4L): vehicle.selected ? selected icon : unselected icon
        flag 3 (0x8L): vehicle.selected ? selected icon : unselected icon
    flag mapping end*/

    /** Inflates layout viewholder_syderex_car_registration into this binding. */
    public static ViewholderSyderexCarRegistrationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_syderex_car_registration, parent, attachToParent);
    }
}
