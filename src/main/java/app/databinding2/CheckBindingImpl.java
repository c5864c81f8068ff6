/*
 * Binds two checkboxes to one boolean LiveData inside a SelectionState. The first checkbox shows
 * the inverse of the value and the second shows the value itself, so after each pass exactly one
 * is checked. setVariable stores the state and marks it dirty, and the LiveData registered in
 * executeBindings reports value changes through onFieldChange. executeBindings reads and clears
 * the dirty bits under the object lock, then pushes the values and, on a full invalidation, the
 * change listeners.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public final class CheckBindingImpl extends CheckBoxBinding {
    /**
     * Created with the binding, but attached to the checkboxes only when the full-rebind bit is
     * set.
     */
    public final FirstCheckListener firstListener = new FirstCheckListener(this, 0);
    public final MultiAdapter secondListener = new MultiAdapter(this, 0);
    /**
     * Bit 0x1 marks a new checked value, 0x2 a new SelectionState and 0x4 a full rebind that also
     * attaches listeners. The constructor's invalidateAll replaces the -1 start value with 4.
     */
    public long dirtyFlags = -1L;
    public static final android.util.SparseIntArray viewIds;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means at least one bit is still waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but the 0x7 mask in executeBindings includes it, so
            // both the values and the listeners are pushed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final java.lang.Object object, final int fieldId) {
        // Local field 0 is the checked LiveData registered in executeBindings. No other id is
        // observed, so any other id returns false.
        switch (localFieldId) {
        case 0: {
            return onChangeMSelectionChecked((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
        }
        default: {
        return false;
        }
        }
    }

    static {
        viewIds = new android.util.SparseIntArray();
        // Views with these ids take slots 3 and 4 of the array that mapBindings fills from the
        // view tree.
        viewIds.put(2131297241, 3);
        viewIds.put(2131296402, 4);
    }

    public CheckBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has five slots: 0 is the root layout, 1 and 2 the checkboxes, 3 the title text
        // and 4 the button, as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private CheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatCheckBox) bindings[2], (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]);
        // Read from slot 3 but not used by any binding.
        final androidx.appcompat.widget.AppCompatTextView titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        // Clears the tags these views carried in the layout; setRootTag then tags the root with
        // this binding.
        this.mCheckBoxA.setTag(null);
        this.mCheckBoxB.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass so the checkboxes receive their values and listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.selection.SelectionState mSelection = this.mSelection;
        // Any of the three bits forces a fresh read of the checked value. For example, flags 0x2
        // give 0x2 & 0x7 = 2, which is non-zero.
        long selectionChanged = dirtyFlags & 0x7L;
        boolean selectionSelected0 = false;
        boolean safeUnboxMSelectionChecked;

        if (selectionChanged != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> mSelectionChecked;
            if (mSelection != null) {
                // read mSelection.checked
                mSelectionChecked = mSelection.checked;
            } else {
                mSelectionChecked = null;
            }
            // Registers local field 0 on the current LiveData, or on null when there is none, so
            // later value changes reach onFieldChange.
            updateLiveDataRegistration(0, mSelectionChecked);

            // read mSelection.checked.getValue()
            safeUnboxMSelectionChecked = androidx.databinding.ViewDataBinding.safeUnbox(mSelectionChecked != null ? mSelectionChecked.getValue() : null);
            // read !mSelection.checked.getValue()
            selectionSelected0 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!safeUnboxMSelectionChecked));
        } else {
            // This placeholder never reaches a view, because the checkboxes are updated only under
            // the same condition.
            safeUnboxMSelectionChecked = false;
        }
        if (selectionChanged != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mCheckBoxA, selectionSelected0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mCheckBoxB, safeUnboxMSelectionChecked);
        }
        // Only a full invalidation attaches listeners, so setVariable and value changes never
        // attach them again.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mCheckBoxA, null, firstListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mCheckBoxB, null, secondListener);
        }

    }
        
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is accepted as the selection; any other id returns false.
        if (20 == variableId) {
            this.mSelection = (app.selection.SelectionState) variable;
            synchronized(this) {
                // Marks only the new-state bit. The pass then reads the new state's LiveData and
                // registers it.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else  {
            variableSet = false;
        }
        return variableSet;
    }
    private boolean onChangeMSelectionChecked(androidx.lifecycle.MutableLiveData<?> mselectionChecked, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true. Any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
