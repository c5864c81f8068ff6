/*
 * Concrete binding that wires the two buttons to click listeners that set flags on the user view
 * model. The binding itself is the BindingCallback: each listener carries an id, and onClick
 * switches on that id and reads the current view model at click time, so replacing the model needs
 * no rebind. executeBindings attaches the listeners only on a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.auth.UserViewModel;
import callback.BindingCallback;
import callback.BindingClickListener;

public final class FragmentPreloginBinding extends ButtonContainerBaseBinding implements BindingCallback {

    public final BindingClickListener clickListener;
    public final BindingClickListener secondaryClickListener;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296811, 3);
        sViewsWithIds.put(2131296475, 4);
        // Three raw view ids fill slots 3 to 5; slots 0 to 2 are the container and the primary and
        // secondary buttons.
        sViewsWithIds.put(2131297144, 5);
    }

    public FragmentPreloginBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private FragmentPreloginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the listeners exist when the scheduled pass attaches
        // them; ids 1 and 2 are the values onClick handles.
        this.clickListener = new BindingClickListener(this, 1);
        this.secondaryClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 1 sets userState to true and id 2 sets userError to true; any other id, or a null
        // view model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                UserViewModel userViewModel = this.viewModel;
                if (userViewModel != null) {
                    userViewModel.userError.setValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            return;
        }
        UserViewModel userViewModel = this.viewModel;
        if (userViewModel != null) {
            userViewModel.userState.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 from invalidateAll re-attaches the listeners; bit 1 from setVariable does
        // not, because onClick looks the model up itself.
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.clickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 20 stores the model and sets bit 1, then notifies and schedules a rebind;
        // other ids return false.
        if (20 == variableId) {
            this.viewModel = (UserViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
