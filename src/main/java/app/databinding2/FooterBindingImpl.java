/*
 * Shows or hides the footer's button and spacer based on a TemplateViewModel's isLoading and
 * logosState LiveData. setVariable and the two LiveData handlers only set bits in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads isLoading, reads the logo list
 * only while loading, and applies one visibility to both views. The constructor maps the views
 * from the root, clears their tags and calls invalidateAll, so a first rebind is scheduled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.brirorel.viewmodel.TemplateViewModel;

import java.util.List;

public final class FooterBindingImpl extends FooterBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 8. Bits: 0x1 means
     * isLoading changed, 0x2 logosState changed, 0x4 the view model was set and 0x8 a full
     * invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIdsToIds = viewIdMap;
        viewIdsToIds.put(2131297021, 3);
    }

    public FooterBindingImpl(View _root, DataBindingComponent _bindingComponent) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the spacer, 2 the button
        // and 3 the recycler view, which is found through viewIdMap.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, viewIdMap));
    }

    private FooterBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (AppCompatButton) bindings[2], (RecyclerView) bindings[3], (Space) bindings[1]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(_root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is isLoading and slot 1 is logosState, matching the
                // updateLiveDataRegistration calls; any other slot reports no change.
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLogosState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogosState(MutableLiveData ViewModelLogosState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean _updated = true;
        switch (variableId) {
            case 5 :
                // Only variable id 5 is accepted; other ids return false.
                this.viewModel = (TemplateViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(5);
                super.requestRebind();
                break;
            default:
                _updated = false;
                break;
        }
        return _updated;
    }

    @Override
    public final void executeBindings() {
        boolean hasLogos = false;
        boolean isLoading = false;
        TemplateViewModel viewModel = this.viewModel;
        int viewModelLogosVisibility = 0;
        LiveData viewModelIsLoading = null;
        LiveData viewModelLogosState = null;
        List logos = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Any of the four low bits reloads isLoading, and a null view model, LiveData or value
        // counts as not loading.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            }
            updateLiveDataRegistration(0, viewModelIsLoading);
            isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
            // Bit 0x20 is set only while loading, so the logo list below is read and observed only
            // then.
            dirtyFlags |= isLoading ? 0x20L : 0x10L;
        }

        if ((dirtyFlags & 0x20L) != 0) {

            if (viewModel != null) {
                viewModelLogosState = viewModel.logosState;
            }
            // This step is skipped when not loading, so slot 1 keeps whatever LiveData it last
            // observed.
            updateLiveDataRegistration(1, viewModelLogosState);
            if (viewModelLogosState != null) {
                logos = (List) viewModelLogosState.getValue();
            }
            // A null list counts as having logos; only a non-null empty list gives false.
            hasLogos = !(logos != null ? logos.isEmpty() : false);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Worked cases: loading with a non-empty or null list stays visible (0); loading with
            // an empty list, or not loading at all, gives GONE.
            if (!isLoading) {
                hasLogos = false;
            }
            dirtyFlags |= hasLogos ? 0x80L : 0x40L;

            // visible while loading unless the logo list is empty
            if (!hasLogos) {
                viewModelLogosVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xFL) != 0) {
            this.button.setVisibility(viewModelLogosVisibility);
            this.spacer.setVisibility(viewModelLogosVisibility);
        }

    }

}
