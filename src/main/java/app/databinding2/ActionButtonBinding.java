/*
 * Binds one button to an AdditionalImageButtonViewHolder view model. onClick, the BindingCallback
 * method this binding gives to its BindingClickListener, forwards taps to the view model's
 * onButtonClick. dirtyFlags tracks pending work: bit 2 installs the click listener on the next
 * executeBindings, and bit 1 records a view-model change. The constructor finds the button through
 * mapBindings, and invalidateAll then schedules the first pass. setVariable with id 10 and
 * setViewModel are the two ways to supply the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import clicks.BindingCallback;
import clicks.BindingClickListener;
import app.belrito.AdditionalImageButtonViewHolder;

public final class ActionButtonBinding extends ActionButtonBindingBase implements BindingCallback {
    public final BindingClickListener clickListener;
    public long dirtyFlags;

    public ActionButtonBinding(View view, DataBindingComponent bindingComponent) {
        // Only one slot is mapped, and slot 0 is cast to Button, so the cast throws
        // ClassCastException if that view is any other class.
        super(bindingComponent, view, (Button) mapBindings(bindingComponent, view, 1, (IncludedLayouts) null, (SparseIntArray) null)[0]);
        // All bits are set briefly; the invalidateAll call at the end of the constructor replaces
        // this with 2.
        this.dirtyFlags = -1;
        // Clears the layout-time tag that mapBindings used to locate the view.
        this.button.setTag((Object) null);
        setRootTag(view);
        // The listener is built from this binding, as its BindingCallback, and the value 1.
        // executeBindings is what puts it on the button.
        this.clickListener = new BindingClickListener(this, 1);
        // Sets the flags to 2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    /**
     * Taps that arrive before a view model is set are dropped. The int argument is not read.
     */
    public void onClick(int size) {
        if (this.viewModel != null) {
            this.viewModel.onButtonClick.invoke();
        }
    }

    public void setViewModel(AdditionalImageButtonViewHolder additionalImageButtonViewHolder) {
        this.viewModel = additionalImageButtonViewHolder;
        synchronized (this) {
            // executeBindings acts only on bit 2, so this bit causes no view update. A new view
            // model takes effect because onClick reads the field at tap time.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps any flag set during the binding pass for
            // the next pass, instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and after
        // each full invalidation, but not after setViewModel.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // True whenever any bit is set, even bit 1 alone, for which executeBindings would do
            // nothing.
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so any pending bit 1 is cleared at the same
            // time.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with zero observed local fields, so no field change can mark this
        // binding dirty.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 10 is accepted. Any other id returns false. A value for id 10 that is not an
        // AdditionalImageButtonViewHolder throws ClassCastException.
        switch (variableId) {
            default:
                variableSet = false;
                break;
            case 10:
                setViewModel((AdditionalImageButtonViewHolder) variable);
                variableSet = true;
                break;
        }
        return variableSet;
    }
}
