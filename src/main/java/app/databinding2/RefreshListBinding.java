/*
 * Abstract binding for a layout with a RecyclerView and a SwipeRefreshLayout. It holds the two
 * views for callers and observes no fields, having zero local field slots.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super((Object) bindingComponent, root, 0);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
