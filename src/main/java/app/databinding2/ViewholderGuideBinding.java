/*
 * Concrete binding for a guide item. From the bound Guide it derives a thumbnail url, a name and a
 * file-count text, and applies them to the three views. setGuide sets dirty bit 1 and
 * invalidateAll sets bit 2, and executeBindings does all its work when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prividex.brirorel.api.model.GuidesResponse.Guide;
import com.prividex.brirorel.api.model.GuidesResponse.Guide.Thumbnail;

public final class ViewholderGuideBinding extends GuideItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296681, 4);
        sViewsWithIds.put(2131296767, 5);
    }

    /**
     * Starts at 0 and the constructor does not invalidate, so the first pass waits for setGuide or
     * invalidateAll.
     */
    public long dirtyFlags;


    public ViewholderGuideBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView thumbnailView, TextView nameView, TextView countView) {
        super(bindingComponent, root, thumbnailView, nameView, countView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer numFiles = null;
        String countText;
        String thumbnailUrl = null;
        Guide guide = this.guide;
        String name = null;
        // Both bits share mask 0x3, so any change recomputes every value.
        if ((0x3L & dirtyFlags) != 0) {
            thumbnailUrl = null;
            name = null;
            int numFilesValue = 0;
            Thumbnail thumbnail = null;
            if (guide != null) {
                numFiles = guide.getNumFiles();
                name = guide.getName();
                thumbnail = guide.getThumbnail();
            }
            // safeUnbox turns a null count into 0. For example, a getNumFiles() of 12 gives
            // countText "12", while a null guide gives a null name, a null thumbnail url and
            // countText "0".
            numFilesValue = safeUnbox(numFiles);
            // A guide without a thumbnail leaves thumbnailUrl null.
            if (thumbnail != null) thumbnailUrl = thumbnail.getUrl();
            countText = String.valueOf(numFilesValue);
        } else {
            // Reached only when no bit is set, and in that case nothing below writes to the views.
            countText = null;
        }
        if ((0x3L & dirtyFlags) != 0) {
            com.bumptech.glide.e_2.N(thumbnailView, thumbnailUrl, null, null);
            TextViewBindingAdapter.setText(nameView, name);
            TextViewBindingAdapter.setText(countView, countText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, as a Guide; any other id returns false.
        if (8 == variableId) {
            setGuide((Guide) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public final void setGuide(Guide guide) {
        this.guide = guide;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites a pending bit 1 with 2; both fall under the same mask, so no update is lost.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
