/*
 * Binds the full-screen image layout, which has no variables, so its only work is keeping a single
 * dirty flag. invalidateAll sets the flag and requests a rebind. executeBindings clears it.
 * hasPendingBindings reports whether a rebind is still owed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.prividex.brirorel.utils.fullscreenimage.TouchImageView;

public final class FullscreenImageBindingImpl extends FullscreenImageBinding {

    /**
     * Maps four view ids to slots 1 through 4 of the bound-view array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296774, 1);
        sViewsWithIds.put(2131296996, 2);
        sViewsWithIds.put(2131297218, 3);
        sViewsWithIds.put(2131296406, 4);
    }

    public FullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatButton button, TouchImageView imageView, ProgressBar progressBar,
            TextView title) {
        super(bindingComponent, root, button, imageView, progressBar, title);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to set, so a rebind only clears the flag; hasPendingBindings then
            // returns false until the next invalidateAll.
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
            // Any non-zero value marks a pending rebind, and 1 is the only bit this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can dirty the binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
