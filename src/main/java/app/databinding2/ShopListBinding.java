/*
 * Holds the views of a guide screen with a submit button, title, description, count, list and an
 * included toolbar, plus a GuideViewModel slot that is read and written through the getter and
 * setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrito.GuideViewModel;

public abstract class ShopListBinding extends ViewDataBinding {
    
    public final AppCompatButton submitButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ToolbarBinding toolbarBinding;
    public final TextView countView;
    public final RecyclerView recyclerView;
    // variables
    public GuideViewModel mViewModel;
    public ShopListBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatButton submitButton, TextView titleView, TextView descriptionView
        , ToolbarBinding toolbarBinding
        , TextView countView
        , RecyclerView recyclerView
        ) {
            // Reserves three observable slots for the subclass.
            super((Object) _bindingComponent, _root, 3
        );
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.toolbarBinding = toolbarBinding;
        this.countView = countView;
        this.recyclerView = recyclerView;
    }

    /** The bound view model (variable 20). */
    public GuideViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the reference; it neither marks fields dirty nor requests a rebind, so the views
     * change only when a rebind is triggered elsewhere.
     */
    public void setViewModel(GuideViewModel viewModel) {
        mViewModel = viewModel;
    }
}
