/*
 * Holds a steps indicator, a toolbar and a title view plus a TemplateViewModel variable, with one
 * observable field slot. getStepContainer looks up the step list by id under the root.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.brirorel.viewmodel.TemplateViewModel;

import com.prividex.brirorel.widget.StepsView;

public abstract class StepsBinding extends ViewDataBinding {
    public final StepsView mSteps;
    public final Toolbar mToolbar;
    public final AppCompatTextView mTitle;
    /**
     * Stays null until it is assigned; a null view model binds as step 0.
     */
    public TemplateViewModel mViewModel;

    public StepsBinding(DataBindingComponent bindingComponent, View root, StepsView steps,
            Toolbar toolbar, AppCompatTextView title) {
        super((Object) bindingComponent, root, 1);
        this.mSteps = steps;
        this.mToolbar = toolbar;
        this.mTitle = title;
    }

    /** The horizontal list of the wizard's steps, scrolled to the current step. */
    public androidx.recyclerview.widget.RecyclerView getStepContainer() {
        // Searches the view tree on every call and returns null when no view has this id.
        return getRoot().findViewById(com.prividex.brirorel.R.id.step_container);
    }
}
