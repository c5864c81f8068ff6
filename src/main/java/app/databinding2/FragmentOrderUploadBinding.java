/*
 * Binding for the order upload layout, which wraps a gauge and a text view. The views arrive
 * already built through the constructor. The binding keeps only a dirty flag, since nothing from
 * the view model reaches the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.order.upload.UploadViewModel;

import com.prividex.brirorel.widget.GaugeView;

public final class FragmentOrderUploadBinding extends GaugeBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // Three view ids mapped to binding slots 1 to 3; the constructor here receives its views
    // directly and does not read this table.
    sViewsWithIds.put(2131297166, 1);
    sViewsWithIds.put(2131297174, 2);
    sViewsWithIds.put(2131296999, 3);
  }

  public FragmentOrderUploadBinding(DataBindingComponent bindingComponent, View root, GaugeView gauge, AppCompatTextView text) {
    super(bindingComponent, root, gauge, text);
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
      // Bit 2 marks a full rebind; executeBindings clears every bit, and hasPendingBindings
      // reports true while any bit remains.
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 20 is the only variable accepted; any other id returns false, so the caller knows it is
    // not bound here.
    switch(variableId) {
      default:
        return false;
      case 20:
        // Only the variable's type is checked; nothing is bound from it.
        UploadViewModel viewModel = (UploadViewModel) variable;
        return true;
    }
  }


    /** Public for the app's DataBinderMapperImpl, which builds this binding itself. */
    @Override
    public void setRootTag(android.view.View view) {
        super.setRootTag(view);
    }
}
