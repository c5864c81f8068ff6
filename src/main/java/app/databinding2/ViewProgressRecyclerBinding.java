/*
 * Binding for a layout with several root views, a progress bar, a RecyclerView, a title and a
 * container, and no bound expressions. mapBindings searches all roots, and the constructor clears
 * the view tags and invalidates. executeBindings only clears the one dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewProgressRecyclerBinding extends LoadingBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Maps a view id to slot 4, so mapBindings finds that text view by id rather than by binding
    // tag.
    sViewsWithIds.put(2131297207, 4);
  }

  public ViewProgressRecyclerBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, null, sViewsWithIds));
  }

  private ViewProgressRecyclerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots: 0 progress bar, 1 list, 2 title, 3 container; the first root becomes the binding's
    // root.
    super(bindingComponent, roots[0], (TextView) bindings[2], (LinearLayout) bindings[3], (ProgressBar) bindings[0], (RecyclerView) bindings[1]);
    // The view at index 4 is only type-checked, it is not kept.
    TextView unboundText = (TextView) bindings[4];
    this.title.setTag((Object)null);
    this.container.setTag((Object)null);
    this.progressBar.setTag((Object)null);
    this.recyclerView.setTag((Object)null);
    // Tags every root with this binding, not just the first.
    this.setRootTag(roots);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the variable.
    return true;
  }

}
