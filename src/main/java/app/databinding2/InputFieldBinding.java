/*
 * Binds a single text-input form to a DetailViewModel. The view model's _input LiveData fills the
 * text field, and a FirstCheckListener is installed as the field's after-text-changed watcher. The
 * included toolbar binding is registered as contained, and invalidation, pending checks, lifecycle
 * owner and executeBindings are all passed on to it. dirtyFlags bits are: 1 input value changed, 2
 * toolbar changed, 4 view model replaced, 8 full invalidation. The public constructor maps 6 slots
 * once and hands the array to the private one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.prividex.brirorel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.order.vehicleinfo.DetailViewModel;

public final class InputFieldBinding extends InputFormBindingBase {
    public static final ViewDataBinding.IncludedLayouts viewIdIndex;
    public static final SparseIntArray viewIdIndex2;
    /**
     * One watcher instance per binding, so every full rebind installs the same object.
     */
    public final FirstCheckListener textWatcher = new FirstCheckListener(this, 5);
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1;
    /** The bound view model (variable id 20). */
    public DetailViewModel viewModel;
    public final TextInputEditText input;

    static {
        // Six slots: 0 the root ConstraintLayout, 1 the input, 2 the included toolbar, and 3 to 5
        // the id-only views mapped below.
        viewIdIndex = new ViewDataBinding.IncludedLayouts(6);
        // Maps the toolbar layout included in the root's layout to slot 2.
        viewIdIndex.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        viewIdIndex2 = new SparseIntArray();
        // Views with an id but no binding expression are found by id and stored in the given slot.
        viewIdIndex2.put(R.id.description, 3);
        viewIdIndex2.put(R.id.inputLayout, 4);
        viewIdIndex2.put(R.id.btnContinue, 5);
    }

    public InputFieldBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once. The count 6 must cover the highest slot used,
        // which is 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, viewIdIndex, viewIdIndex2));
    }

    // Receives the views found once by mapBindings.
    private InputFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: button is slot 5, description is slot 3,
        // inputLayout is slot 4 and toolbar is slot 2.
        super(bindingComponent, view, (AppCompatButton) bindings[5], (TextView) bindings[3], (TextInputLayout) bindings[4], (ToolbarBinding) bindings[2]);
        // Registering the toolbar as a contained binding links it to this binding, so its rebind
        // requests are scheduled through this one.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.input = (TextInputEditText) bindings[1];
        // Clears the layout-time tag that mapBindings used to find the input.
        this.input.setTag((Object) null);
        setRootTag(view);
        // Schedules the first full pass with bit 8.
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        // The mask 13 is 1, 4 and 8: input value changed, view model replaced or full
        // invalidation. For example, after setVariable only, 4 & 13 = 4 and the text is re-read.
        // After a toolbar change only, 2 & 13 = 0 and the field is left alone.
        long inputFlags = dirtyFlags & 13;
        String text;
        if (inputFlags != 0) {
            LiveData input;
            if (viewModel != null) {
                input = viewModel._input;
            } else {
                input = null;
            }
            // Registers _input as observed local field 0, or drops the registration when it is
            // null. A later value change then comes back through onFieldChange as bit 1, and
            // replacing the view model moves the observer to the new LiveData.
            updateLiveDataRegistration(0, input);
            if (input != null) {
                // The LiveData value is cast to String, so a value of any other type throws
                // ClassCastException.
                text = (String) input.getValue();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        if (inputFlags != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so echoing the user's own edit does not reset the cursor.
            TextViewBindingAdapter.setText(this.input, text);
        }
        // Bit 8 comes only from invalidateAll, so the watcher is installed on the first pass and
        // on full invalidations, not on value or view-model changes.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textWatcher);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's own updates.
        executeBindingsOn(this.toolbar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 and also invalidates the toolbar, so both are fully rebuilt on the next
            // pass.
            this.dirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeViewModelInput(MutableLiveData viewModelInput, int bindingId) {
        // Field id 0 is the whole-object change that LiveData observers report. Any other id is
        // ignored and returns false, so no rebind is requested.
        switch (bindingId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field slot: 0 to the input LiveData handler, 1 to the toolbar handler. A
        // true return asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInput((MutableLiveData) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int bindingId) {
        switch (bindingId) {
            case 0:
                synchronized (this) {
                    // executeBindings masks bit 2 out, since 13 lacks it. So this bit only keeps
                    // hasPendingBindings true until the next pass clears it.
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Without a lifecycle owner, the _input LiveData is not observed. The toolbar gets the
        // same owner so its observers follow this screen's lifecycle as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            default:
                variableSet = false;
                break;
            // Id 20 stores the view model and sets bit 4. A value that is not a DetailViewModel
            // throws ClassCastException, and every other id returns false.
            case 20:
                this.viewModel = (DetailViewModel) variable;
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                notifyPropertyChanged(20);
                super.requestRebind();
                variableSet = true;
                break;
        }
        return variableSet;
    }
}
