/*
 * Binds one additional-image cell of the photo guide. The constructor maps the root and the image
 * view into slots, tags the root, and installs a click listener that reads the current holder at
 * the moment of the tap. setViewModel and setVariable store the holder and mark the binding dirty.
 * executeBindings only clears the flags, since the holder is read when the row is tapped.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.belrito.AdditionalImageViewHolder;

import com.prividex.brirorel.R;

/**
 * photo_guide_additional_item's binding: one additional image, found by id; a tap on the row goes
 * to the holder variable (id 10).
 */
public final class BelriToAdditionalItemBinding extends ImageBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root and slot 1 the image, so two slots in all.
        sViewsWithIds.put(R.id.image, 1);
    }

    public BelriToAdditionalItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BelriToAdditionalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // A tap hands the row's file to the holder's click handler.
        root.setOnClickListener(v -> {
            // A tap before any holder is set does nothing.
            if (viewModel != null) viewModel.getOnAdditionalImageClick().invoke(viewModel.getFile());
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(AdditionalImageViewHolder viewHolder) {
        this.viewModel = viewHolder;
        synchronized (this) {
            // Bit 1 marks the holder as changed, while invalidateAll uses bit 2.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 is the only variable, and any other id is refused with false.
        if (variableId == 10) {
            setViewModel((AdditionalImageViewHolder) variable);
            return true;
        }
        return false;
    }
}
