/*
 * Base binding for a layout with an action button, a RecyclerView and a SwipeRefreshLayout; it
 * holds the three views so code can reach them without looking them up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public abstract class RecyclerBindingBase extends ViewDataBinding {
   public final MaterialButton actionButton;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout refreshLayout;

   public RecyclerBindingBase(DataBindingComponent component, View view, MaterialButton actionButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
      // Declares no observable local fields, so no data change triggers a rebind through this
      // base.
      super((Object) component, view, 0);
      this.actionButton = actionButton;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }
}
