/*
 * Binding for a payment item row with a button, a title and an info text. The views arrive through
 * the constructor, and executeBindings only clears dirtyFlags, so nothing is written to them.
 * setVariable accepts id 20 for an ItemViewModel and returns false for other ids. The static table
 * maps the layout's ids to slots 1 to 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.prividex.brirorel.R;

import viewmodel.ItemViewModel;

public final class PaymentItemBinding extends ButtonTextBindingBase {
    public static final SparseIntArray viewIdIndex2;
    /**
     * Starts at 0, because the constructor shown does not call invalidateAll.
     */
    public long dirtyFlags;

    static {
        // Slot 0 is left for the root; the four id-only views take slots 1 to 4.
        viewIdIndex2 = new SparseIntArray();
        viewIdIndex2.put(R.id.textLayout, 1);
        viewIdIndex2.put(R.id.titleView, 2);
        viewIdIndex2.put(R.id.infoView, 3);
        viewIdIndex2.put(R.id.button, 4);
    }

    public PaymentItemBinding(DataBindingComponent bindingComponent, View view, AppCompatButton button, TextView titleView, TextView infoView) {
        super(bindingComponent, view, button, titleView, infoView);
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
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
            // Bit 2 is the only bit this class sets, and executeBindings clears it without further
            // work.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            default:
                variableSet = false;
                break;
            // The cast still runs, so a value that is not an ItemViewModel throws
            // ClassCastException.
            case 20:
                // Only the type is checked; the item is not kept.
                ItemViewModel viewModel = (ItemViewModel) variable;
                variableSet = true;
                break;
        }
        return variableSet;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
