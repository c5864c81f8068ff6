/*
 * Holds the views of a list screen, an included toolbar binding and a RecyclerView, and reserves
 * one observable slot in the base binding for the generated subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TemplateListBinding extends ViewDataBinding {
    
    public final ToolbarBinding toolbarBinding;
    public final RecyclerView recyclerView;
    public TemplateListBinding(DataBindingComponent _bindingComponent, View _root
        , ToolbarBinding toolbarBinding
        , RecyclerView recyclerView
        ) {
            super((Object) _bindingComponent, _root, 1
        );
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }
}
