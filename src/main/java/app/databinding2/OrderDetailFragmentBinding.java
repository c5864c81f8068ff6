/*
 * Fills an order detail screen from an OrderDetail.Details. MediaUtils.formatTimestamp formats the
 * creation and delivery timestamps, and instruction, guide and published text go into five text
 * views. Three views are passed flags derived from whether published entries and a guide exist.
 * The included toolbar binding is contained, invalidated, checked for pending work, given the
 * lifecycle owner and executed along with this one. dirtyFlags bits are: 1 toolbar changed, 2
 * details replaced, 4 full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.gallery.MediaUtils;

import com.prividex.brirorel.R;
import com.prividex.brirorel.api.model.OrderDetail;

import java.util.List;

public final class OrderDetailFragmentBinding extends OrderDetailBinding2 {
    public static final ViewDataBinding.IncludedLayouts viewIdIndex;
    public static final SparseIntArray viewIdIndex2;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 4.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout contentLayout;
    public final View divider;

    static {
        // Fifteen slots: 0 the root LinearLayoutCompat, 1, 2, 3, 5 and 8 the value views, 4 the
        // content layout, 6 the divider, 7 the ConstraintLayout kept as root, 9 the toolbar and 10
        // to 14 the id-only views.
        viewIdIndex = new ViewDataBinding.IncludedLayouts(15);
        viewIdIndex.setIncludes(0, new String[]{"toolbar"}, new int[]{9}, new int[]{R.layout.toolbar});
        viewIdIndex2 = new SparseIntArray();
        // Id-only views go into slots 10 to 14; this binding keeps none of them.
        viewIdIndex2.put(R.id.buttonExit, 10);
        viewIdIndex2.put(R.id.label1, 11);
        viewIdIndex2.put(R.id.label2, 12);
        viewIdIndex2.put(R.id.label4, 13);
        viewIdIndex2.put(R.id.label5, 14);
    }

    public OrderDetailFragmentBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, viewIdIndex, viewIdIndex2));
    }

    // Receives the views found once by mapBindings.
    private OrderDetailFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Value views 1 to 5 come from slots 1, 2, 3, 5 and 8, in that order, so changing the
        // layout's slot numbering needs this call to change with it.
        super(bindingComponent, view, (ConstraintLayout) bindings[7], (ToolbarBinding) bindings[9], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8]);
        this.root.setTag((Object) null);
        setContainedBinding(this.toolbarBinding);
        ((LinearLayoutCompat) bindings[0]).setTag((Object) null);
        this.contentLayout = (ConstraintLayout) bindings[4];
        this.contentLayout.setTag((Object) null);
        this.divider = (View) bindings[6];
        this.divider.setTag((Object) null);
        this.valueView1.setTag((Object) null);
        this.valueView2.setTag((Object) null);
        this.valueView3.setTag((Object) null);
        this.valueView4.setTag((Object) null);
        this.valueView5.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void setDetails(OrderDetail.Details details) {
        this.details = details;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read every detail field.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDetail.Details details = this.details;
        // The mask 6 is 2 and 4: details replaced or full invalidation. A toolbar-only change (bit
        // 1) gives 0, so only the toolbar is re-executed.
        long detailsFlags = dirtyFlags & 6;
        boolean hasPublisher = false;
        List<OrderDetail.Details.Published> publisherList = null;
        String publisher;
        String guide;
        String instruction;
        String dateCreated;
        String dateDelivered;
        boolean hasGuide;
        if (detailsFlags != 0) {
            Long createdAt;
            Long deliveredAt;
            if (details != null) {
                publisherList = details.getPublished();
                publisher = details.publishedToString();
                createdAt = details.getCreatedAt();
                deliveredAt = details.getDeliveredAt();
                guide = details.getGuide();
                instruction = details.getInstruction();
            } else {
                publisher = null;
                instruction = null;
                createdAt = null;
                deliveredAt = null;
                guide = null;
            }
            // A null list counts as not empty. So with details null, publisherEmpty is false and
            // hasPublisher ends true, while an empty list makes it false.
            boolean publisherEmpty = publisherList != null ? publisherList.isEmpty() : false;
            // safeUnbox turns a null Long into 0, so a missing timestamp is formatted from 0
            // instead of throwing.
            long lDateCreated = ViewDataBinding.safeUnbox(createdAt);
            long lDateDelivered = ViewDataBinding.safeUnbox(deliveredAt);
            // Only null counts as missing, so an empty guide string still sets hasGuide.
            hasGuide = guide != null;
            hasPublisher = !publisherEmpty;
            dateCreated = MediaUtils.formatTimestamp(lDateCreated);
            dateDelivered = MediaUtils.formatTimestamp(lDateDelivered);
        } else {
            publisher = null;
            instruction = null;
            dateDelivered = null;
            guide = null;
            dateCreated = null;
            hasGuide = false;
        }
        if (detailsFlags != 0) {
            // The content layout and the divider both get hasGuide, so they always receive the
            // same flag.
            com.bumptech.glide.e_2.L(this.root, hasPublisher);
            com.bumptech.glide.e_2.L(this.contentLayout, hasGuide);
            com.bumptech.glide.e_2.L(this.divider, hasGuide);
            // valueView1 gets the creation date, 2 the delivery date, 3 the instruction, 4 the
            // guide and 5 the published text.
            TextViewBindingAdapter.setText(this.valueView1, dateCreated);
            TextViewBindingAdapter.setText(this.valueView2, dateDelivered);
            TextViewBindingAdapter.setText(this.valueView3, instruction);
            TextViewBindingAdapter.setText(this.valueView4, guide);
            TextViewBindingAdapter.setText(this.valueView5, publisher);
        }
        // The toolbar is executed on every pass, even when none of this binding's bits were set.
        executeBindingsOn(this.toolbarBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and invalidates the toolbar, so both are fully rebuilt on the next pass.
            this.dirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field slot 0 is the toolbar; any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int bindingId) {
        switch (bindingId) {
            case 0:
                synchronized (this) {
                    // executeBindings masks bit 1 out, since 6 lacks it. So this bit only keeps
                    // hasPendingBindings true until the next pass.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            default:
                variableSet = false;
                break;
            // Id 15 goes through setDetails. A value of another type throws ClassCastException,
            // and other ids return false.
            case 15:
                setDetails((OrderDetail.Details) variable);
                variableSet = true;
                break;
        }
        return variableSet;
    }
}
