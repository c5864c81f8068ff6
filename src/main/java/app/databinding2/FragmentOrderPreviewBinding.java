/*
 * Binding of the order preview screen. The constructor hands the three buttons, the button row,
 * the toolbar binding, the text, the list and the tabs to OrderPreviewBinding with one local field
 * slot. With no variables or observables, it keeps only a dirty flag and forwards invalidation,
 * pending checks, the lifecycle owner and execution to the included toolbar binding, so the
 * toolbar refreshes along with the screen. Two overrides only widen setRootTag and
 * setContainedBinding to public.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import databinding.OrderPreviewBinding;

/**
 * Binding of layout fragment_order_preview: eleven slots, the toolbar include in slot 1; no
 * variables, so binding only passes on to the toolbar.
 */
public final class FragmentOrderPreviewBinding extends OrderPreviewBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(11);

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 includes the toolbar layout under the tag "toolbar", and that binding fills slot
        // 1.
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 1 }, new int[] { com.prividex.brirorel.R.layout.toolbar });
    }

    /**
     * All bits stay set until the first invalidateAll or executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentOrderPreviewBinding(DataBindingComponent bindingComponent, View root,
            AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton,
            LinearLayout buttonLayout, ToolbarBinding toolbar, AppCompatTextView textView,
            RecyclerView recyclerView, TabLayout tabLayout) {
        super(bindingComponent, root, 1, firstButton, secondButton, thirdButton, buttonLayout, toolbar,
                textView, recyclerView, tabLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The toolbar is invalidated too, because it keeps its own flags, and executeBindings
        // reaches it only through executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any lifecycle-aware bindings in it observe under
        // this screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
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
