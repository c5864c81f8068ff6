/*
 * Binding for a list screen with a MaterialButton, a RecyclerView and a SwipeRefreshLayout, all
 * supplied by the caller and passed to RecyclerBindingBase. It accepts a TemplateViewModel under
 * variable id 20 without binding it to any view. Executing bindings therefore only clears the
 * pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.ui.vm.TemplateViewModel;

public final class RefreshableListBinding extends RecyclerBindingBase {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Four view ids map to slots 1 to 4; the constructor takes its views directly and does not
        // consult this table.
        sViewsWithIds.put(2131297222, 1);
        sViewsWithIds.put(2131296841, 2);
        sViewsWithIds.put(2131297119, 3);
        sViewsWithIds.put(2131297032, 4);
    }

    public RefreshableListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, MaterialButton shopButton,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, shopButton, recyclerView, refreshLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit here. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 returns true after the cast, so an argument of another type throws
        // ClassCastException, while null passes the cast.
        if (20 == variableId) {
            // the view model is accepted but not bound to any view
            TemplateViewModel vm = (TemplateViewModel) variable;
        }
        else {
            // Any other id is refused with false, which tells the caller that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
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
