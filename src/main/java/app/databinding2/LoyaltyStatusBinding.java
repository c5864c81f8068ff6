/*
 * Shows a button and a spacer only while the bound TemplateViewModel reports loading. setVariable
 * with id 5 stores the view model and sets bit 2. A change in the isLoading LiveData arrives
 * through onFieldChange and sets bit 1, and invalidateAll sets bit 4. executeBindings re-registers
 * the LiveData observer, reads the value and makes both views VISIBLE when loading and GONE
 * otherwise.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.brirorel.viewmodel.TemplateViewModel;

public final class LoyaltyStatusBinding extends ViewBindingBase {

    public static final SparseIntArray sIncludedViews = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 4.
     */
    public long mDirtyFlags = -1;

    static {
        // Maps one view id to slot 3 of the bound-view array.
        sIncludedViews.put(2131297025, 3);
    }

    public LoyaltyStatusBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects four views: slot 0 is the ConstraintLayout, and slots 1 to 3 become
        // the spacer, the button and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sIncludedViews));
    }

    private LoyaltyStatusBinding(DataBindingComponent bindingComponent, View root, Object[] temp) {
        super(bindingComponent, root, (AppCompatButton) temp[2], (RecyclerView) temp[3],
                (Space) temp[1]);

        // Clearing the tags removes the layout's binding markers from these views.
        button.setTag(null);
        ((ConstraintLayout) temp[0]).setTag(null);
        spacer.setTag(null);

        // Tags the root with this binding so that DataBindingUtil can find it from the view later.
        setRootTag(root);

        // Schedules the first bind, so the views follow the view model once one is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateViewModel viewModel = this.viewModel;

        int visible = 0;
        boolean isLoading = false;

        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> isLoadingLiveData = (viewModel != null) ? viewModel.isLoading : null;
            // Points observer slot 0 at the current view model's LiveData, so a replaced view
            // model's LiveData is observed in place of the old one.
            updateLiveDataRegistration(0, isLoadingLiveData);

            // A missing view model, a missing LiveData or a null value all count as not loading.
            isLoading = safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isLoading ? 16L : 8L;
            }

            // For example, true gives 0 (VISIBLE), while false or null gives GONE.
            visible = isLoading ? 0 : View.GONE;
        }

        if ((dirtyFlags & 7) != 0) {
            button.setVisibility(visible);
            spacer.setVisibility(visible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isLoading LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Field id 0 stands for the whole value changing; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // The view model may be null, in which case executeBindings hides both views.
            viewModel = (TemplateViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
