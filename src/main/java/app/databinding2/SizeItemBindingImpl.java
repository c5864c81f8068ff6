/*
 * Shows one OutputSize in a list row: its dimension text, an aspect-ratio label or a hint when no
 * ratio is given, a status label, a recommended badge, and a selected state shown by an image and
 * a divider background. setSize stores the value and sets a dirty bit. executeBindings reads and
 * clears the bits under the lock, derives every text, drawable and visibility from the stored
 * size, then pushes them to the views in one block. No fields are observed, so edits to the size
 * object appear only after setSize is called again.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.TemplateCombinedResponse;

public final class SizeItemBindingImpl extends SizeItemBinding {
    /**
     * Bit 0x1 marks a new size and 0x2 a full rebind. The constructor's invalidateAll replaces the
     * -1 start value with 2.
     */
    public long dirtyFlags = -1L;
    /**
     * Kept as a field because executeBindings sets its background and uses its context to look up
     * the drawable.
     */
    public final android.view.View divider;
    public static final android.util.SparseIntArray viewIds;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Either bit passes the 3 mask in executeBindings, so a full rebind refreshes every
            // bound view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final java.lang.Object object, final int fieldId) {
        // No observable fields are registered, so changes never arrive through here.
        return false;
    }

    static {
        viewIds = new android.util.SparseIntArray();
        // Views with these ids fill slots 8 and 9 of the ten-slot array. The constructor reads
        // both but binds neither.
        viewIds.put(2131296769, 8);
        viewIds.put(2131296770, 9);
    }

    public SizeItemBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Ten slots: 0 to 7 are the bound views and 8 and 9 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private SizeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order: 0 container, 5 image, 3 aspect ratio, 7 hint, 2 dimension, 6 status, 1
        // badge. Slot 4, the divider, is stored below.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        final androidx.appcompat.widget.AppCompatImageView badgeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        final android.view.View decor = (android.view.View) bindings[9];
        // Clears the tags these views carried in the layout. setRootTag then tags the root with
        // this binding, and invalidateAll requests the first pass.
        this.container.setTag(null);
        this.image.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.aspectRatioText.setTag(null);
        this.hintText.setTag(null);
        this.dimensionText.setTag(null);
        this.statusText.setTag(null);
        this.recommendedBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setSize during the pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TemplateCombinedResponse.OutputSize mSize = this.mSize;
        // After invalidateAll this is 2 & 3 = 2, and after setSize it is 1 & 3 = 1. Both are
        // non-zero, so the size is read again.
        long sizeChanged = dirtyFlags & 3L;
        android.graphics.drawable.Drawable dividerBackground = null;
        java.lang.String mSizeDimension;
        int recommendedVisibility;
        java.lang.String aspectRatioLabel;
        int aspectRatioVisibility;
        int hintVisibility;
        java.lang.String statusLabel;
        int imageVisibility;
        int statusVisibility;
        if (sizeChanged != 0) {
            boolean mSizeSelected;
            boolean mSizeRecommended;
            java.lang.String mSizeAspectRatio;
            java.lang.Boolean mSizeMaxSize;
            // A null size gives null texts and false flags, so the image, badge and status are
            // hidden and the hint is shown.
            if (mSize != null) {
                // read mSize.selected
                mSizeSelected = mSize.getSelected();
                // read mSize.recommended
                mSizeRecommended = mSize.getRecommended();
                // read mSize.aspectRatio
                mSizeAspectRatio = mSize.getAspectRatio();
                // read mSize.dimension
                mSizeDimension = mSize.getDimension();
                // read mSize.maxSize
                mSizeMaxSize = mSize.getMaxSize();
            } else {
                mSizeMaxSize = null;
                mSizeAspectRatio = null;
                mSizeDimension = null;
                mSizeSelected = false;
                mSizeRecommended = false;
            }
            if (sizeChanged != 0) {
                dirtyFlags |= mSizeSelected ? 2560L : 1280L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= mSizeRecommended ? 128L : 64L;
            }
            // Picks one of two drawables by the selected flag and looks it up through IconResolver
            // using the divider's context.
            dividerBackground = resources.IconResolver.getDrawable(this.divider.getContext(), mSizeSelected ? 2131165331 : 2131165347);
            imageVisibility = mSizeSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            recommendedVisibility = mSizeRecommended ? android.view.View.VISIBLE : android.view.View.GONE;
            // The aspect ratio is formatted into a string resource. With a null ratio the text is
            // still built, but the view is hidden below.
            aspectRatioLabel = this.aspectRatioText.getResources().getString(2131951918, mSizeAspectRatio);
            boolean isMSizeAspectRatioNull = mSizeAspectRatio == null;
            // A null maxSize unboxes to false.
            boolean maxSize = ViewDataBinding.safeUnbox(mSizeMaxSize);
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isMSizeAspectRatioNull ? 40960L : 20480L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= maxSize ? 40L : 20L;
            }
            // Example: a ratio of "16:9" shows the ratio label and hides the hint; a null ratio
            // does the reverse.
            aspectRatioVisibility = isMSizeAspectRatioNull ? android.view.View.GONE : android.view.View.VISIBLE;
            hintVisibility = isMSizeAspectRatioNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // With maxSize true one status string is chosen and shown. With false the other string
            // is chosen, but the view is hidden.
            statusLabel = maxSize ? this.statusText.getResources().getString(2131951930) : this.statusText.getResources().getString(2131951920);
            statusVisibility = maxSize ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // These placeholders never reach a view, because the view block below uses the same 3
            // mask.
            statusLabel = null;
            aspectRatioLabel = null;
            mSizeDimension = null;
            imageVisibility = 0;
            statusVisibility = 0;
            recommendedVisibility = 0;
            hintVisibility = 0;
            aspectRatioVisibility = 0;
        }
        // All nine view updates share one guard, so each pass rewrites every bound view, even
        // those whose value did not change.
        if ((dirtyFlags & 3L) != 0) {
            this.image.setVisibility(imageVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, dividerBackground);
            this.aspectRatioText.setVisibility(aspectRatioVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aspectRatioText, aspectRatioLabel);
            this.hintText.setVisibility(hintVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dimensionText, mSizeDimension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setVisibility(statusVisibility);
            this.recommendedBadge.setVisibility(recommendedVisibility);
        }

    }
        
    @Override
    public final void setSize(TemplateCombinedResponse.OutputSize size) {
        // The size is stored before bit 0x1 is set, so the pass that clears the bit reads this
        // size or a later one.
        this.mSize = size;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 16 is the same property id that setVariable accepts for the size.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes id 16 through setSize so both paths set the same bit. Any other id returns false.
        if (16 == variableId) {
            setSize((TemplateCombinedResponse.OutputSize) variable);
        } else  {
            variableSet = false;
        }
        return variableSet;
    }
}
