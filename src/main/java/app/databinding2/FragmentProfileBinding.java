/*
 * Binds a profile form. Four edit texts show the strings of the view model's UpdateUserData, the
 * title view and submit button route clicks through handleAction, and an included toolbar binding
 * is rebound together with this one. Data moves both ways: executeBindings copies the model's
 * strings into the views, and the watcher fields copy each edited text back into UpdateUserData.
 * The dirtyFlags bits are 0x1 for a toolbar field change, 0x2 for a view model being set and 0x4
 * for a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseViewModel;
import com.prividex.brirorel.api.model.UpdateUserData;
import listener.BindingCallback;
import listener.BindingClickListener;
import app.ui.vm.ProfileViewModel;

public final class FragmentProfileBinding extends ProfileFragmentBinding implements BindingCallback {

    /**
     * The include sits in the view at slot 0, the root, and its binding is placed in slot 7 of the
     * array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids to slots 8 to 19, which hold views that carry no expressions.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{2131493054});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296995, 8);
        viewIdMap.put(2131296968, 9);
        viewIdMap.put(2131296412, 10);
        viewIdMap.put(2131296580, 11);
        viewIdMap.put(2131296885, 12);
        viewIdMap.put(2131296581, 13);
        viewIdMap.put(2131296603, 14);
        viewIdMap.put(2131296582, 15);
        viewIdMap.put(2131296521, 16);
        viewIdMap.put(2131296583, 17);
        viewIdMap.put(2131296977, 18);
        viewIdMap.put(2131296584, 19);
    }

    public final BindingClickListener cancelClickListener;
    public final BindingClickListener submitClickListener;
    /**
     * Each watcher's index picks its edit text: company name 0 and name 1 in UserDataNameWatcher,
     * email 0 and password 1 in UserDataEmailWatcher. Field initializers run before the
     * constructor body, so all four exist when invalidateAll is called.
     */
    public final UserDataNameWatcher companyNameListener = new UserDataNameWatcher(this, 0);
    public final UserDataEmailWatcher emailListener = new UserDataEmailWatcher(this, 0);
    public final UserDataNameWatcher nameListener = new UserDataNameWatcher(this, 1);
    public final UserDataEmailWatcher passwordListener = new UserDataEmailWatcher(this, 1);

    public long dirtyFlags = -1L;

    public FragmentProfileBinding(View root, DataBindingComponent DataBindingComponent) {
        // The array has twenty slots: 0 is the root, 1 to 6 the bound views, 7 the toolbar
        // binding, and 8 to 19 the id-mapped views.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 20, includes, viewIdMap));
    }

    private FragmentProfileBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, (TextView) bindings[6], (AppCompatButton) bindings[5], (EditText) bindings[3], (EditText) bindings[2], (ToolbarBinding) bindings[7], (EditText) bindings[1], (EditText) bindings[4]);
        // views that are only looked up through the id map and not kept as fields
        Barrier barrier = (Barrier) bindings[10];
        TextView thirdLabel = (TextView) bindings[16];
        View firstDivider = (View) bindings[11];
        View secondDivider = (View) bindings[13];
        View thirdDivider = (View) bindings[15];
        View fourthDivider = (View) bindings[17];
        View fifthDivider = (View) bindings[19];
        TextView secondLabel = (TextView) bindings[14];
        TextView firstLabel = (TextView) bindings[12];
        Guideline guideline = (Guideline) bindings[9];
        TextView fourthLabel = (TextView) bindings[18];
        TextView headerLabel = (TextView) bindings[8];
        title.setTag(null);
        submitButton.setTag(null);
        companyNameEditText.setTag(null);
        emailEditText.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(contentView);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        nameEditText.setTag(null);
        passwordEditText.setTag(null);
        setRootTag(root);
        // handleAction receives 0x2 for a click on the title view and 0x1 for a click on the
        // submit button.
        cancelClickListener = new BindingClickListener(this, 0x2);
        submitClickListener = new BindingClickListener(this, 0x1);
        invalidateAll();
    }

    /**
     * Id 0x1 calls BaseViewModel.fetchData with false and 0x7, and id 0x2 posts true to
     * navigateEvent. A null view model, or any other id, does nothing.
     */
    @Override
    public final void handleAction(int action) {
        ProfileViewModel viewModel;
        if (action != 0x1) {
            if (action == 0x2) {
                viewModel = this.viewModel;
                if (viewModel != null) viewModel.navigateEvent.post(true);
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel != null) BaseViewModel.fetchData(viewModel, false, 0x7);
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so bits set while this pass runs wait for the
     * next pass. Mask 0x4, set only by a full invalidation, attaches the listeners; mask 0x6 also
     * covers a new view model. For example, setVariable leaves only 0x2, so the texts are
     * refreshed but the listeners are not attached again. A null model or a null updateData sets
     * all four texts to null.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String password = null;
        String name = null;
        String email = null;
        String companyName = null;
        ProfileViewModel viewModel = this.viewModel;
        if ((0x6L & dirtyFlags) != 0) {
            UpdateUserData updateData = null;
            if (viewModel != null) updateData = viewModel.updateData;
            if (updateData != null) {
                companyName = updateData.getCompanyName();
                password = updateData.getPassword();
                name = updateData.getName();
                email = updateData.getEmail();
            }
        }
        if ((0x4L & dirtyFlags) != 0) {
            title.setOnClickListener(cancelClickListener);
            submitButton.setOnClickListener(submitClickListener);
            // The watchers are attached before the texts are set below, so a text change made in
            // this pass reaches them and is written back into updateData.
            TextViewBindingAdapter.setTextWatcher(companyNameEditText, null, null, null, companyNameListener);
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, passwordListener);
        }
        if ((0x6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(companyNameEditText, companyName);
            TextViewBindingAdapter.setText(emailEditText, email);
            TextViewBindingAdapter.setText(nameEditText, name);
            TextViewBindingAdapter.setText(passwordEditText, password);
        }
        // This runs on every pass, and bit 0x1 lies outside both masks, so a toolbar change is
        // handled only here.
        executeBindingsOn(contentView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (contentView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is taken, as the ProfileViewModel, and it sets bit 0x2 before the rebind; any
        // other id returns false.
        if (20 == variableId) {
            this.viewModel = (ProfileViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        // Replaces all bits with 0x4 and also invalidates the toolbar binding.
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. A change with field id 0 sets bit 0x1 and returns
        // true, and any other change returns false.
        switch (localFieldId) {
            case 0:
                return contentView((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean contentView(ToolbarBinding contentView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    // The base class's views under the names of this layout's fields (the base's constructor
    // takes them in field-name order: cancel title, submit, company name, email, toolbar, name,
    // password).
    public final TextView title = titleView;
    public final EditText companyNameEditText = firstEditText;
    public final EditText emailEditText = secondEditText;
    public final EditText nameEditText = thirdEditText;
    public final EditText passwordEditText = fourthEditText;
    public final ToolbarBinding contentView = toolbarBinding;
}
