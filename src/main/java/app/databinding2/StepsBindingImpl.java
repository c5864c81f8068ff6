/*
 * Keeps the StepsView in step with the view model's selectedTab LiveData. setVariable with id 5
 * stores the view model and sets bit 2. A LiveData change arrives through onFieldChange and sets
 * bit 1, and invalidateAll sets bit 4. executeBindings swaps the flags for zero, points the slot-0
 * observer at the current LiveData and passes the unboxed tab index to setSteps.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.brirorel.viewmodel.TemplateViewModel;

import com.prividex.brirorel.R;
import com.prividex.brirorel.widget.StepsView;

public final class StepsBindingImpl extends StepsBinding {

    /**
     * Maps the toolbar and title ids to slots 2 and 3.
     */
    public static final SparseIntArray sIncludedViews = new SparseIntArray();

    static {
        sIncludedViews.put(R.id.toolbar, 2);
        sIncludedViews.put(R.id.title, 3);
    }

    /**
     * Starts fully dirty; the constructor's invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1;

    public StepsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Uses four slots: 0 is the root ConstraintLayout, 1 the StepsView, and 2 and 3 the mapped
        // toolbar and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sIncludedViews));
    }

    private StepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] temp) {
        super(bindingComponent, root, (StepsView) temp[1], (Toolbar) temp[2],
                (AppCompatTextView) temp[3]);

        ((ConstraintLayout) temp[0]).setTag(null);
        // Clearing the tag removes the layout's binding marker from the view this binding writes
        // to.
        mSteps.setTag(null);

        setRootTag(root);

        // Requests the first bind, which calls setSteps with 0 if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateViewModel viewModel = mViewModel;

        int selectedTab = 0;

        // Mask 7 covers all three bits. For example, after setVariable alone the flags are 2, and
        // 2 & 7 = 2, so the tab is read again.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Integer> tab = (viewModel != null) ? viewModel.selectedTab : null;

            // Check to see if we need to register LiveData object.
            updateLiveDataRegistration(0, tab);

            // And unbox the internal value.
            selectedTab = safeUnbox(tab != null ? tab.getValue() : null);
        }

        // Set data.
        if ((dirtyFlags & 7) != 0) {
            // A null view model, LiveData or value gives tab 0.
            mSteps.setSteps(selectedTab);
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
        // Only slot 0, the selectedTab LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelSelectedTab((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelSelectedTab(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Field id 0 marks the whole value as changed, and bit 1 then makes the next pass read it.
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
            // A null view model is allowed and leads to tab 0.
            mViewModel = (TemplateViewModel) variable;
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
