/*
 * Concrete binding for the shop-selection step: it shows the list area only when the view model's
 * shop list is not empty, and enables the button only when sendEvent holds a shop. setVariable and
 * the LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits, rereads only the LiveData whose bits are set, registers them for observation
 * and updates the views. LiveData is observed only once a lifecycle owner is set, and that owner
 * is also passed to the toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.vm.SyderexViewModel;

import com.prividex.brirorel.api.model.SyderexShop;
import com.prividex.brirorel.widget.ProgressRecyclerView;
import com.prividex.brirorel.widget.StepsView;

import common.DataSource;

import java.util.List;

public final class FragmentSyderexSelectShopBinding extends StepsListContentBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // the bound view model
    public SyderexViewModel mViewModel;

    static {
        // Six slots: root at 0, steps 1, container 2, button 3, toolbar include 4, and one
        // id-mapped view at 5, which is handed to the base as the ProgressRecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {2131493054});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296803, 5);
    }

    public FragmentSyderexSelectShopBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }

    private FragmentSyderexSelectShopBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((AppCompatButton) bindings[3])
                , ((FrameLayout) bindings[2])
                , ((ToolbarBinding) bindings[4])
                , ((ProgressRecyclerView) bindings[5])
                , ((StepsView) bindings[1])
                );
        // Views found by their tags during mapping get those tags cleared once they are stored.
        this.button.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.steps.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; it lies in both 0x19 and 0x1c, so a full pass
                // updates the list visibility and the button.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 20 is the view model. Other ids return false and change nothing. Setting bit 0x8
        // falls inside both 0x19 and 0x1c, so syderexList and sendEvent are both read and
        // registered again.
        if (20 == variableId) {
            this.mViewModel = (SyderexViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is syderexList and 2 is
        // sendEvent. Slot 1 is the toolbar. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSyderexList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSendEvent((DataSource) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSyderexList(androidx.lifecycle.MutableLiveData ViewModelSyderexList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies in 0x19 only, so a list change updates visibility without
                    // touching the button.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies in neither mask, so a toolbar change only reaches
                    // executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendEvent(DataSource ViewModelSendEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies in 0x1c only, so a sendEvent change updates just the button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner so its own LiveData is observed too.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelSyderexList = null;
        List viewModelSyderexListD = null;
        boolean viewModelSyderexListDEmpty = false;
        int listVisibility = 0;
        SyderexShop viewModelSendEventD = null;
        androidx.lifecycle.LiveData viewModelSendEvent = null;
        boolean viewModelSendEventDJavaLangObjectNull = false;
        SyderexViewModel viewModel = mViewModel;

        // 0x1d is the union of the list, sendEvent, view model and invalidate-all bits.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 is syderexList (0x1), the view model (0x8) and invalidate-all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.syderexList
                        viewModelSyderexList = viewModel.syderexList;
                    }
                    // With a null view model the slot is registered with null, so no list is
                    // observed until a view model is set.
                    updateLiveDataRegistration(0, viewModelSyderexList);

                    if (viewModelSyderexList != null) {
                        // read viewModel.syderexList.d()
                        viewModelSyderexListD = (List) viewModelSyderexList.getValue();
                    }

                    // A null list leaves the empty flag false, so a missing list shows the views;
                    // only a non-null empty list hides them. Example: an empty list gives GONE,
                    // and a list of two shops gives VISIBLE.
                    if (viewModelSyderexListD != null) {
                        // read viewModel.syderexList.d().isEmpty()
                        viewModelSyderexListDEmpty = viewModelSyderexListD.isEmpty();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSyderexListDEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.syderexList.d().isEmpty() ? View.GONE : View.VISIBLE
                    listVisibility = ((viewModelSyderexListDEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendEvent
                        viewModelSendEvent = viewModel.sendEvent;
                    }
                    // Slot 2 matches case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelSendEvent);

                    if (viewModelSendEvent != null) {
                        // read viewModel.sendEvent.d()
                        viewModelSendEventD = (SyderexShop) viewModelSendEvent.getValue();
                    }

                    // Example: sendEvent holding a shop gives true and enables the button; a null
                    // value, a null sendEvent or a null view model gives false.
                    viewModelSendEventDJavaLangObjectNull = (viewModelSendEventD) != (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSendEventDJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on sendEvent, view model or invalidate-all changes; list changes leave the
            // button alone.
            this.button.setEnabled(viewModelSendEventDJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The container and the steps view always share one visibility.
            this.container.setVisibility(listVisibility);
            this.steps.setVisibility(listVisibility);
        }
        // The toolbar is always executed, even when none of this binding's bits were set.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.syderexList
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.sendEvent
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.syderexList.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.syderexList.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.sendEvent.getValue() != null
        flag 8 (0x100L): viewModel.sendEvent.getValue() != null
    flag mapping end*/
}
