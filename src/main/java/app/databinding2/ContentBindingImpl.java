/*
 * Binds the content screen to a RejectionViewModel, where the size of its combinedImages list
 * decides the button's enabled state, the colors and background, and the subtitle text.
 * setVariable, LiveData changes and toolbar changes only set bits in dirtyFlags. executeBindings
 * then takes and clears those bits under the lock, recomputes the values and writes them to the
 * views. It also runs the included toolbar binding, whose invalidation, pending state and
 * lifecycle owner are kept in step with this binding.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.rejection.RejectionViewModel;

import res.ResourceLoader;

public final class ContentBindingImpl extends ContentBinding  {

    public static final IncludedLayouts _sIncludes = new IncludedLayouts(6);

    public static final SparseIntArray viewIdMap;

    static {
        // Six view slots: the view in slot 0 holds one include tagged toolbar, whose binding lands
        // in slot 3 using the given layout id. Two more views, found by id, go to slots 4 and 5.
        _sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 3 }, new int[] { 2131493054 });

        viewIdMap = new SparseIntArray();

        SparseIntArray viewIdsToIds = viewIdMap;
        viewIdsToIds.put(2131297237, 4);
        viewIdsToIds.put(2131297028, 5);
    }

    /**
     * Bits: 0x1 means combinedImages changed, 0x2 the toolbar binding changed, 0x4 the view model
     * was set and 0x8 a full invalidation. Every access here is inside synchronized(this).
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR, so pending bits give way to the lone
                // full-invalidation bit, which the 0xd masks in executeBindings still cover.
                dirtyFlags = 8;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here because executeBindings also runs the
        // toolbar's bindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ContentBindingImpl(DataBindingComponent _bindingComponent, View root, AppCompatButton button, ToolbarBinding toolbarLayout, RecyclerView recyclerView, AppCompatTextView subtitle) {
        // Takes views that are already found and calls neither setRootTag nor invalidateAll, so
        // dirtyFlags stays 0 until invalidateAll or setVariable runs.
        super(_bindingComponent, root, button, toolbarLayout, recyclerView, subtitle);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean _updated = true;
        // localFieldId is the observable slot: 0 is the combinedImages LiveData registered in
        // executeBindings and 1 is the toolbar binding. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                _updated = onChangeViewModelCombinedImages((LiveData) object, fieldId);
                break;
            case 1 :
                _updated = onChangeToolbarLayout((ToolbarBinding) object, fieldId);
                break;
            default:
                _updated = false;
                break;
        }
        return _updated;
    }
    private boolean onChangeViewModelCombinedImages(LiveData ViewModelCombinedImages, int fieldId) {
        // Only field id 0, a change of the whole value, marks bit 0x1; any other field id returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        // Bit 0x2 lies outside the 0xd masks of executeBindings, so a toolbar change leaves this
        // layout's views alone and only reruns the toolbar binding.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean _updated = true;
        switch (variableId) {
            // Only variable id 20 is handled: it stores the view model, sets bit 0x4, notifies
            // property listeners and schedules a rebind. Other ids return false.
            case 20 :
                this.viewModel = (RejectionViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(20);
                super.requestRebind();
                break;
            default:
                _updated = false;
                break;
        }
        return _updated;
    }

    @Override
    public final void executeBindings() {
        int viewModelCombinedImagesSizeButtonTintActivityBlackFitnessActivityBottomBarInactive = 0;
        String viewModelCombinedImagesSizeSubtitleString = null;
        Drawable viewModelCombinedImagesSizeButtonBackgroundButtonBackgroundEnabledButtonFillRect = null;
        int viewModelCombinedImagesSizeSubtitleTextColorSubtitleMutedColorSubtitleTextColorPrimary = 0;
        boolean viewModelCombinedImagesSize = false;
        RejectionViewModel viewModel = this.viewModel;
        LiveData viewModelCombinedImages = null;
        Integer viewModelCombinedImagesValue = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-rebind
            // leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Mask 0xd matches images changed, view model set or full invalidation. A null view model
        // leaves combinedImages null.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                viewModelCombinedImages = viewModel.combinedImages;
            }
            // Re-registers slot 0 on each pass: null drops the observer, and a new view model's
            // LiveData replaces the old one.
            updateLiveDataRegistration(0, viewModelCombinedImages);
            if (viewModelCombinedImages != null) {
                viewModelCombinedImagesValue = viewModelCombinedImages.getValue() == null ? null : ((java.util.List) viewModelCombinedImages.getValue()).size();
            }
            viewModelCombinedImagesSizeSubtitleString = this.subtitle.getResources().getString(2131952266, viewModelCombinedImagesValue);
            // safeUnbox turns null into 0, so a missing or empty list gives false; three images
            // give 3 > 0, which is true.
            if (ViewDataBinding.safeUnbox(viewModelCombinedImagesValue) > 0) {
                viewModelCombinedImagesSize = true;
            }
            dirtyFlags |= viewModelCombinedImagesSize ? 0x2A0L : 0x150L;
            // Each resource pair picks its first id when there are images and its second
            // otherwise, and the same flag picks the button drawable below.
            viewModelCombinedImagesSizeSubtitleTextColorSubtitleMutedColorSubtitleTextColorPrimary = ViewDataBinding.getColorFromResource(this.subtitle,
                    viewModelCombinedImagesSize ? 2131034680 : 2131034174);
            viewModelCombinedImagesSizeButtonTintActivityBlackFitnessActivityBottomBarInactive = ViewDataBinding.getColorFromResource(this.button,
                    viewModelCombinedImagesSize ? 2131034939 : 2131034933);
            viewModelCombinedImagesSizeButtonBackgroundButtonBackgroundEnabledButtonFillRect = ResourceLoader.getDrawable(this.button.getContext(),
                    viewModelCombinedImagesSize ? 2131165599 : 2131165598);
        }

        if ((dirtyFlags & 0xDL) != 0) {
            this.button.setEnabled(viewModelCombinedImagesSize);
            ViewBindingAdapter.setBackground(this.button,
                    viewModelCombinedImagesSizeButtonBackgroundButtonBackgroundEnabledButtonFillRect);

            this.button.setTextColor(viewModelCombinedImagesSizeButtonTintActivityBlackFitnessActivityBottomBarInactive);
            this.subtitle.setTextColor(viewModelCombinedImagesSizeSubtitleTextColorSubtitleMutedColorSubtitleTextColorPrimary);

            TextViewBindingAdapter.setText(this.subtitle,
                    viewModelCombinedImagesSizeSubtitleString);
        }
        // Called on every pass, whatever the flags, so the included toolbar is bound together with
        // this layout.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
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
