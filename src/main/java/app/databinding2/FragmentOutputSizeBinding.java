/*
 * Binding for the output size layout with a button and a RecyclerView. It receives both views
 * through the constructor and binds no variables. It tracks one dirty bit, which invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentOutputSizeBinding extends ButtonListBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // Maps two view ids to binding slots 1 and 2; the constructor here takes the views directly
    // and does not use the table.
    sViewsWithIds.put(2131297031, 1);
    sViewsWithIds.put(2131296402, 2);
  }

  public FragmentOutputSizeBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, RecyclerView recyclerView) {
    super(bindingComponent, root, button, recyclerView);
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
    // Returns true for every variable id while storing nothing, so setting a variable never fails
    // here.
    return true;
  }


    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
