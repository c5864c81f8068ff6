/*
 * Binds a (drawable id, checked) pair onto one image view. setPair stores the pair, sets dirty bit
 * 1 and requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock. If either bit was set, it picks a check-circle or default foreground from the
 * Boolean and passes the image view and the Integer to e_2.N.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.prividex.brirorel.R;

import kotlin.Pair;

public final class ImagePairBindingImpl extends ImagePairBinding {

    public long mDirtyFlags;

    public ImagePairBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatImageView image) {
        super(bindingComponent, root, image);
    }

    @Override
    public void setPair(Pair<Integer, Boolean> pair) {
        this.mPair = pair;
        synchronized (this) {
            // Bit 1 means the pair changed; bit 2, set by invalidateAll, means rebind everything.
            mDirtyFlags |= 1;
        }
        // Property id 13 is the same id that setVariable accepts for the pair.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a setPair that arrives mid-bind sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Pair<Integer, Boolean> pair = mPair;

        Boolean secondOfPair = null;
        Drawable drawable = null;
        Integer firstOfPair = null;

        // Mask 3 covers both bits. For example, after setPair alone the flags are 1, and 1 & 3 =
        // 1, so the view is updated.
        if ((dirtyFlags & 3) != 0) {
            if (pair != null) {
                secondOfPair = pair.getSecond();
                firstOfPair = pair.getFirst();
            }

            // A null pair or a null second value unboxes to false, which gives the default icon.
            boolean isChecked = safeUnbox(secondOfPair);
            if ((dirtyFlags & 3) != 0) {
                // Only the local copy of the flags changes: 8 marks the checked branch and 4 the
                // unchecked one.
                dirtyFlags |= (isChecked ? 8L : 4L);
            }

            drawable = resources.IconResolver.getDrawable(mImage.getContext(),
                    isChecked ? R.drawable.ic_check_circle : R.drawable.ic_check_default);
        }

        if ((dirtyFlags & 3) != 0) {
            // View.setForeground exists only from API 23, so older devices get no check overlay.
            if (getBuildSdkInt() >= 23) {
                mImage.setForeground(drawable);
            }
            // firstOfPair stays null when the pair is null.
            com.bumptech.glide.e_2.N(mImage, firstOfPair, null, null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 13 is handled; any other id returns false and leaves the pair as it was.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setPair((Pair<Integer, Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
