/*
 * Builds the about screen's binding from the inflated view. mapBindings fills five slots using the
 * toolbar include, and the constructor takes the toolbar, the version text and the two link rows
 * from them, wires the links and invalidates everything. On each full invalidation,
 * executeBindings reads the installed version name from the package manager, formats it into the
 * version text, and then runs the toolbar's bindings. The toolbar is a contained binding, so
 * invalidation and pending checks also pass through to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.R;

/**
 * The about screen's binding (fragment_about): the included toolbar, the installed version, and the
 * links, each posting its address to the view model's fourthEvent (AboutFragment opens it).
 */
public final class FragmentAboutBinding extends AboutFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The root, the toolbar included under it, the version and the two links.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, includes the toolbar layout under the tag "toolbar", and that binding
        // fills slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAboutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, null));
    }

    private FragmentAboutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ToolbarBinding) bindings[1]);
        setContainedBinding(toolbarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        versionText = (TextView) bindings[2];
        versionText.setTag(null);
        link((TextView) bindings[3], R.string.terms_and_conditions_url);
        link((TextView) bindings[4], R.string.privacy_policy_url);
        setRootTag(view);
        invalidateAll();
    }

    /** The installed version. */
    public final TextView versionText;

    /** A click on [row] posts the address [url] (a string resource) to the view model's fourthEvent. */
    private void link(TextView row, int url) {
        row.setTag(null);
        row.setOnClickListener(v -> {
            // The address is resolved on each click from the clicked view's resources. With no
            // view model set, the click does nothing.
            if (viewModel != null) viewModel.getFourthEvent().setValue(v.getResources().getString(url));
        });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 20 sets the view model without a rebind, since no bound expression reads it; other
        // ids return false.
        if (variableId == 20) {
            viewModel = (app.ui.vm.SettingsViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            android.content.Context context = versionText.getContext();
            String version;
            try {
                // If the package is not found, version is null and is still passed to the format
                // string.
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                version = null;
            }
            versionText.setText(context.getString(R.string.about_version, version));
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
