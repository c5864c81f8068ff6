/*
 * Concrete binding that shows at most one of four views, three buttons or a container, according
 * to the integration status in the view model's loadingState LiveData, alongside an included
 * toolbar and a list. setVariable stores the view model, invalidateAll forces a full pass, and a
 * change to the observed LiveData marks its own bit. executeBindings then re-reads the status,
 * re-registers the LiveData observer and sets the visibilities. The toolbar's binding is
 * invalidated, checked and executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.carwebintegration.CarWebIntegrationViewModel;
import com.prividex.brirorel.R;
import com.prividex.brirorel.enums.CarWebIntegrationStatus;
import common.DataSource;

public final class FragmentCarwebIntegrationBinding extends ButtonBarBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The bindings array has 7 slots; the toolbar include fills slot 5 under the root at slot
        // 0.
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296806, 6);
    }

    public FragmentCarwebIntegrationBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCarwebIntegrationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2, 4, 3 and 1 hold the container and the three buttons in the order
        // ButtonBarBinding's constructor takes them; 5 is the toolbar and 6 the list. The casts
        // throw ClassCastException if the layout's views differ.
        super(bindingComponent, view, (LinearLayoutCompat) bindings[2], (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (AppCompatButton) bindings[1], (ToolbarBinding) bindings[5], (RecyclerView) bindings[6]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        // Links the toolbar binding to this one, so rebind requests from the toolbar are handled
        // by this binding.
        setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so DataBindingUtil.getBinding can find it.
        setRootTag(view);
        // Replaces the -1 set above with bit 8, so the first executeBindings recomputes every
        // visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int transferFailed;
        LiveData<CarWebIntegrationStatus> loadingState;
        int notSubmitted;
        int transferred;
        int secondButtonVisibility;
        int inProgress;
        int firstButtonVisibility;
        int thirdButtonVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bits: 1 toolbar changed, 2 loadingState value changed, 4 view model replaced, 8 full
        // refresh.
        CarWebIntegrationViewModel carWebIntegrationViewModel = this.mViewModel;
        int containerVisibility = 0;
        // Mask 14 covers bits 2, 4 and 8; a toolbar-only change (bit 1) skips the visibility work
        // and just runs the toolbar.
        long statusDirtyFlags = dirtyFlags & 14;
        if (statusDirtyFlags != 0) {
            if (carWebIntegrationViewModel != null) {
                loadingState = carWebIntegrationViewModel.loadingState;
            } else {
                loadingState = null;
            }
            // Moves the observer for local field 1 to the current LiveData, or drops it when the
            // view model or its LiveData is null, so later status changes reach onFieldChange.
            updateLiveDataRegistration(1, loadingState);
            // A null view model or LiveData yields a null status, which matches none of the cases
            // below and so hides all four views.
            CarWebIntegrationStatus status = loadingState != null ? loadingState.getValue() : null;
            if (status == CarWebIntegrationStatus.TRANSFER_FAILED) {
                transferFailed = 1;
            } else {
                transferFailed = 0;
            }
            if (status == CarWebIntegrationStatus.NOT_SUBMITTED) {
                notSubmitted = 1;
            } else {
                notSubmitted = 0;
            }
            if (status == CarWebIntegrationStatus.IN_PROGRESS) {
                inProgress = 1;
            } else {
                inProgress = 0;
            }
            if (status == CarWebIntegrationStatus.TRANSFERRED) {
                transferred = 1;
            } else {
                transferred = 0;
            }
            if (statusDirtyFlags != 0) {
                if (transferFailed != 0) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (notSubmitted != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (inProgress != 0) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (transferred != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, status IN_PROGRESS gives the
            // third button 0 and the first button, second button and container 8; TRANSFERRED
            // shows only the container.
            if (transferFailed != 0) {
                secondButtonVisibility = 0;
            } else {
                secondButtonVisibility = 8;
            }
            if (notSubmitted != 0) {
                firstButtonVisibility = 0;
            } else {
                firstButtonVisibility = 8;
            }
            if (inProgress != 0) {
                thirdButtonVisibility = 0;
            } else {
                thirdButtonVisibility = 8;
            }
            if (transferred != 0) {
                containerVisibility = 0;
            } else {
                containerVisibility = 8;
            }
        } else {
            secondButtonVisibility = 0;
            firstButtonVisibility = 0;
            thirdButtonVisibility = 0;
        }
        if ((dirtyFlags & 14) != 0) {
            this.container.setVisibility(containerVisibility);
            this.firstButton.setVisibility(firstButtonVisibility);
            this.secondButton.setVisibility(secondButtonVisibility);
            this.thirdButton.setVisibility(thirdButtonVisibility);
        }
        // Runs the toolbar's bindings on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 only; the view model reference is kept, and the next pass re-reads its
            // status.
            this.mDirtyFlags = 8;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar and 1 the loadingState LiveData registered in
        // executeBindings; other ids are not observed.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelLoadingState((DataSource) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(DataSource viewModelLoadingState, int mDirtyFlags) {
        // A fieldId of 0 means the whole value changed; bit 2 is set, and true is returned so the
        // binding schedules a rebind.
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the toolbar as well, so both bindings observe LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (20 == variableId) {
            // A null view model is accepted; the next pass then hides all four views.
            this.mViewModel = (CarWebIntegrationViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            // Notifies listeners on this binding of property 20 before scheduling the rebind that
            // applies bit 4.
            notifyPropertyChanged(20);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
