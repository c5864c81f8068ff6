/*
 * Base binding of the background-category screen that keeps the footer button, the category list,
 * the spacer, and a TemplateViewModel field for subclasses to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.brirorel.viewmodel.TemplateViewModel;

/**
 * Base of fragment_background_category's binding: the footer button, the category list and a
 * spacer, bound to the wizard's TemplateViewModel. Its two observable slots are the view model's
 * isLoading and logosState.
 */
public abstract class FooterBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final RecyclerView recyclerView;

    public final Space spacer;

    /**
     * Public and unset until a subclass or caller assigns it, since this class has no setter.
     */
    public TemplateViewModel viewModel;

    public FooterBinding(DataBindingComponent component, View root, AppCompatButton button,
            RecyclerView recyclerView, Space spacer) {
        // Two local field slots are reserved, one for each observable the subclass watches.
        super((Object) component, root, 2);
        this.button = button;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
    }
}
