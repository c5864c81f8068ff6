/*
 * Abstract data-binding holder for a screen with a button, a subtitle, a recycler view and an
 * included toolbar, plus a slot for a RejectionViewModel. ContentBindingImpl supplies the rebind
 * logic.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rejection.RejectionViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final ToolbarBinding toolbarLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView subtitle;

    /** The included toolbar, as the screen names it. */
    public final ToolbarBinding lToolbar;

    /** The image list, as the screen names it. */
    public final RecyclerView recycler;

    public RejectionViewModel viewModel;

    public ContentBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton button, ToolbarBinding toolbarLayout, RecyclerView recyclerView, AppCompatTextView subtitle) {
        // Two observable slots: the implementation watches the view model's combinedImages
        // LiveData in slot 0 and the toolbar binding in slot 1.
        super((Object) _bindingComponent, _root, 2);
        this.button = button;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        // These are aliases, not copies: lToolbar and recycler point at the same objects as
        // toolbarLayout and recyclerView.
        this.lToolbar = toolbarLayout;
        this.recycler = recyclerView;
    }

}
