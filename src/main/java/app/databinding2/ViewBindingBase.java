/*
 * Abstract binding base exposing a button, a RecyclerView and a Space, plus a TemplateViewModel
 * reference for subclasses to bind against.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.brirorel.viewmodel.TemplateViewModel;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(DataBindingComponent component, View root, AppCompatButton button, RecyclerView recyclerView, Space spacer) {
        // Reserves one observable local field slot for the subclass.
        super((Object) component, root, 1);
        this.button = button;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
    }

    public final AppCompatButton button;

    public final RecyclerView recyclerView;

    public final Space spacer;

    /**
     * Not assigned in this class.
     */
    public TemplateViewModel viewModel;
}
