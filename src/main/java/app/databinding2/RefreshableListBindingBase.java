/*
 * Base for a binding that pairs an included toolbar binding with a RecyclerView and a
 * SwipeRefreshLayout, all exposed as public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBindingBase extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshableListBindingBase(DataBindingComponent bindingComponent, View root_
        , ToolbarBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
        ) {
        // One observable local field is reserved; ToolbarRefreshListBinding uses slot 0 of it for
        // the included toolbar.
        super((Object) bindingComponent, root_, 1);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
