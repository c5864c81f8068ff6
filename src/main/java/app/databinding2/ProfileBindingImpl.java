/*
 * Keeps the included toolbar binding in step with the profile binding, which has no expressions of
 * its own. executeBindings clears its own flags and runs the toolbar's bindings. invalidateAll
 * resets both, hasPendingBindings asks both, and setLifecycleOwner passes the owner down. A change
 * reported by the toolbar binding through slot 0 sets bit 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import callbacks.LanguageViewModel;

import com.prividex.brirorel.R;

public final class ProfileBindingImpl extends ProfileBinding {

    /**
     * Seven views in all; the include table says the root at index 0 contains the toolbar layout
     * at index 1.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});

        // The other five view ids fill indices 2 to 6, so with the root and the toolbar all seven
        // slots are named.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tvTitle, 2);
        sViewIds.put(R.id.leftSpace, 3);
        sViewIds.put(R.id.header, 4);
        sViewIds.put(R.id.rightSpace, 5);
        sViewIds.put(R.id.backButton, 6);
    }

    public long mDirtyFlags;

    public ProfileBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 AppCompatImageView backButton, AppCompatImageView closeButton,
                                 ToolbarBinding includedLayout,
                                 ConstraintLayout rootLayout, ConstraintLayout contentLayout) {
        super(bindingComponent, root, backButton, closeButton, includedLayout,
                rootLayout, contentLayout);
    }

    @Override
    public void executeBindings() {
        // Its own flags hold nothing to evaluate, so they are simply cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs any pending work of the toolbar binding in the same pass.
        executeBindingsOn(mIncludedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A true result from its own flags returns early; otherwise the toolbar binding gives
            // the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mIncludedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate bit; bit 1 is kept for toolbar changes.
            mDirtyFlags = 4;
        }
        // Invalidates the toolbar too, so a full rebind also refreshes the included layout.
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedLayout((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeIncludedLayout(ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that LiveData in the toolbar layout is observed under the same
        // lifecycle as this screen.
        mIncludedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 20 is the only id reported as handled; any other id returns false.
        if (20 == variableId) {
            LanguageViewModel theme = (LanguageViewModel) variable;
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

    /** Public for the app's DataBinderMapperImpl: the included layout's binding. */
    @Override
    public void setContainedBinding(androidx.databinding.ViewDataBinding binding) {
        super.setContainedBinding(binding);
    }
}
