/*
 * Binds one photo-guide item cell. The constructor maps the root, image and icon into slots,
 * passes them to the TemplateImageBinding base, and sets a root click listener that reads the
 * holder only when tapped. Setting the holder, by setViewModel or by setVariable with id 10,
 * stores it, flags the binding dirty and requests a rebind. executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.belrito.TemplateImageViewHolder;

import com.prividex.brirorel.R;

/**
 * photo_guide_item's binding: the guide image and its icon, found by id; a tap on the row goes to
 * the holder variable (id 10).
 */
public final class BelriToItemBinding extends TemplateImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, slot 1 the image and slot 2 the icon, so three slots in all.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }

    public BelriToItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BelriToItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the icon before the image, so the slots are passed in the order 2, then
        // 1.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // A tap hands the row's guide image to the holder's click handler.
        root.setOnClickListener(v -> {
            // Without a holder a tap does nothing; with one, the holder's current guide image goes
            // to its handler.
            if (viewModel != null) viewModel.getOnTemplateImageClick().invoke(viewModel.getBelriTo());
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(TemplateImageViewHolder viewHolder) {
        this.viewModel = viewHolder;
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 10) {
            setViewModel((TemplateImageViewHolder) variable);
            return true;
        }
        return false;
    }
}
