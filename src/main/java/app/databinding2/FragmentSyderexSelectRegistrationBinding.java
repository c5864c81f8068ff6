/*
 * Binding for a vehicle registration selection screen that observes the view model's selected
 * vehicle and vehicle list as LiveData. It enables the button once a vehicle is chosen, and
 * derives the step indicator and list visibility from the list size. onFieldChange turns each
 * observed change into a dirty bit: 1 for the vehicle, 2 for the list, 4 for the toolbar, 8 for
 * the view model and 16 for a full rebind. executeBindings reads and clears these bits under the
 * lock, updates only the views whose inputs changed, then runs the included toolbar binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.vm.SyderexViewModel;

import com.prividex.brirorel.api.model.SyderexVehicle;
import com.prividex.brirorel.widget.ProgressRecyclerView;
import com.prividex.brirorel.widget.StepsView;

import java.util.List;

import common.DataSource;

public final class FragmentSyderexSelectRegistrationBinding extends StepsListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
   * full-rebind bit 16.
   */
  public long mDirtyFlags = -1L;

  static {
    // Six binding slots, with the toolbar layout included into slot 5 under the root at slot 0.
    sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{2131493054});
  }

  public FragmentSyderexSelectRegistrationBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
  }

  private FragmentSyderexSelectRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatButton) bindings[4], (FrameLayout) bindings[3], (ToolbarBinding) bindings[5], (ProgressRecyclerView) bindings[2], (StepsView) bindings[1]);
    this.button.setTag((Object)null);
    this.container.setTag((Object)null);
    // Links the included toolbar binding to this one as its container.
    this.setContainedBinding(this.toolbar);
    this.recyclerView.setTag((Object)null);
    ((ConstraintLayout) bindings[0]).setTag((Object)null);
    this.steps.setTag((Object)null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    // Only field id 0, a change of the whole object, marks the toolbar dirty; any other field id
    // is ignored.
    if (fieldId != 0) {
      return false;
    }

    synchronized(this) {
      this.mDirtyFlags |= 4L;
      return true;
    }
  }

  private boolean onChangeViewModelSyderexList(MutableLiveData syderexList, int fieldId) {
    if (fieldId != 0) {
      return false;
    }

    synchronized(this) {
      this.mDirtyFlags |= 2L;
      return true;
    }
  }

  private boolean onChangeViewModelSelectedVehicle(DataSource selectedVehicle, int fieldId) {
    if (fieldId != 0) {
      return false;
    }

    synchronized(this) {
      this.mDirtyFlags |= 1L;
      return true;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    SyderexViewModel viewModel = this.viewModel;
    int vehicleSelected = 0;
    int currentStep;
    int stepCount;
    int listVisibility;
    // 0x1b covers bits 1, 2, 8 and 16, so a toolbar-only change (bit 4) skips the view model reads
    // entirely.
    if((0x1bL & dirtyFlags) != 0L) {
      long vehicleFlags = dirtyFlags & 0x19L;
      List list = null;
      currentStep = 1;
      int hasVehicle;
      if(vehicleFlags != 0L) {
        LiveData selectedVehicle;
        if(viewModel != null) {
          selectedVehicle = viewModel.selectedVehicle;
        } else {
          selectedVehicle = null;
        }

        // Re-registers slot 0 on the current LiveData, so a new view model moves the observer and
        // later vehicle changes arrive through onFieldChange with local id 0.
        this.updateLiveDataRegistration(0, selectedVehicle);
        // A null view model, null LiveData or null value all leave the button disabled.
        if((selectedVehicle != null ? (SyderexVehicle) selectedVehicle.getValue() : null) != null) {
          hasVehicle = 1;
        } else {
          hasVehicle = 0;
        }

        if(vehicleFlags != 0L) {
          dirtyFlags |= hasVehicle != 0 ? 64L : 32L;
        }
      } else {
        hasVehicle = 0;
      }

      long listFlags = dirtyFlags & 0x1aL;
      // 0x1a covers bits 2, 8 and 16, the inputs of the step indicator and the list visibility.
      if(listFlags != 0L) {
        LiveData syderexList;
        if(viewModel != null) {
          syderexList = viewModel.syderexList;
        } else {
          syderexList = null;
        }

        this.updateLiveDataRegistration(1, syderexList);
        if(syderexList != null) {
          list = (List) syderexList.getValue();
        }

        int size;
        boolean empty;
        // A null list counts as size 0 but not empty, so the list stays visible with three steps;
        // an empty list also gives three steps but is hidden (8 is View.GONE).
        if(list != null) {
          size = list.size();
          empty = list.isEmpty();
        } else {
          size = 0;
          empty = false;
        }

        if(listFlags != 0L) {
          dirtyFlags |= empty ? 1024L : 512L;
        }

        boolean singleVehicle = size == 1;
        if((dirtyFlags & 0x1aL) != 0L) {
          dirtyFlags |= singleVehicle ? 4352L : 2176L;
        }

        // With more than one vehicle an extra selection step is shown.
        if(!singleVehicle) {
          currentStep = 2;
        }

        // For example, one vehicle gives step 1 of 2, while three vehicles give step 2 of 3.
        stepCount = singleVehicle ? 2 : 3;
        listVisibility = empty ? 8 : 0;
      } else {
        // These zeros are never applied, since the views below are updated only when a 0x1a bit is
        // set.
        listVisibility = 0;
        stepCount = 0;
        currentStep = 0;
      }

      vehicleSelected = hasVehicle;
    } else {
      listVisibility = 0;
      stepCount = 0;
      currentStep = 0;
    }

    if((0x19L & dirtyFlags) != 0L) {
      this.button.setEnabled(vehicleSelected != 0);
    }

    if((dirtyFlags & 0x1aL) != 0L) {
      this.container.setVisibility(listVisibility);
      this.recyclerView.setVisibility(listVisibility);
      this.steps.setCurrentStep(currentStep);
      this.steps.setSteps(stepCount);
      this.steps.setVisibility(listVisibility);
    }

    // Runs the toolbar's pending bindings on every pass, including passes started only by a
    // toolbar change.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    if (this.toolbar.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 16L;
    }

    this.toolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match updateLiveDataRegistration slots 0 and 1 and the toolbar in slot 2; each
    // handler returns true only when it recorded a dirty bit.
    switch(localFieldId) {
      default:
        return false;
      case 0:
        return this.onChangeViewModelSelectedVehicle((DataSource)object, fieldId);
      case 1:
        return this.onChangeViewModelSyderexList((MutableLiveData)object, fieldId);
      case 2:
        return this.onChangeToolbar((ToolbarBinding)object, fieldId);
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the toolbar so its LiveData is observed with the same owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      default:
        return false;
      case 20:
        this.viewModel = (SyderexViewModel)variable;
        synchronized(this) {
          // Bit 8 is part of every mask in executeBindings, so a new view model refreshes the
          // button, the steps and the list.
          this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
        return true;
    }
  }

}
