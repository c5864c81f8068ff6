/*
 * Binds two checkboxes to the Boolean login LiveData of a LogoViewModel. executeBindings checks
 * the second box when login is true and the first when it is false or absent, and it attaches the
 * two change listeners only on a full refresh. setVariable sets bit 2, a login change reported to
 * onFieldChange sets bit 1, and invalidateAll sets bit 4. executeBindings reads and clears these
 * bits under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import logo.LogoViewModel;

public final class FragmentLogoBinding extends LogoBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final FirstCheckListener checkedListener = new FirstCheckListener(this, 2);
   public final MultiAdapter uncheckedListener = new MultiAdapter(this, 2);
   public long dirtyFlags = -1L;

   static {
      // view id -> binding index
      sViewsWithIds.put(2131297241, 3);
      sViewsWithIds.put(2131296402, 4);
   }

   public FragmentLogoBinding(View view, DataBindingComponent component) {
      // Five slots: 0 is the ConstraintLayout root, 1 and 2 are the checkboxes, and 3 and 4 are
      // the views found by the ids in sViewsWithIds.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
   }

   private FragmentLogoBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 4 becomes primaryButton, slot 2 becomes firstCheckbox and slot 1 becomes
      // secondCheckbox.
      super(component, view, (AppCompatButton) bindings[4], (AppCompatCheckBox) bindings[2], (AppCompatCheckBox) bindings[1]);
      firstCheckbox.setTag(null);
      secondCheckbox.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      LogoViewModel model = viewModel;
      // 7 covers all three bits, so any change reloads both checkbox states.
      long maskedFlags = 7L & dirtyFlags;
      boolean unchecked = false;
      boolean checked;
      if (maskedFlags != 0L) {
         androidx.lifecycle.LiveData login;
         if (model != null) {
            login = model.login;
         } else {
            login = null;
         }
         // Observes login as local field 0, replacing the previous model's LiveData; its updates
         // reach onFieldChange with localFieldId 0.
         updateLiveDataRegistration(0, login);
         // safeUnbox turns a null model, a null LiveData or a null value into false. For example,
         // login false gives checked false and unchecked true, so firstCheckbox is checked and
         // secondCheckbox is not.
         checked = ViewDataBinding.safeUnbox(login != null ? (Boolean) login.getValue() : null);
         unchecked = ViewDataBinding.safeUnbox(Boolean.valueOf(!checked));
      } else {
         checked = false;
      }
      // the two checkboxes always show opposite states
      if (maskedFlags != 0L) {
         CompoundButtonBindingAdapter.setChecked(firstCheckbox, unchecked);
         CompoundButtonBindingAdapter.setChecked(secondCheckbox, checked);
      }
      // Listeners are attached only when bit 4 from invalidateAll is set.
      if ((dirtyFlags & 4L) != 0L) {
         CompoundButtonBindingAdapter.setListeners(firstCheckbox, null, checkedListener);
         CompoundButtonBindingAdapter.setListeners(secondCheckbox, null, uncheckedListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces all bits with 4, which also passes the mask 7.
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = false;
      if (localFieldId != 0) {
         return false;
      }
      androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            result = true;
         }
      }
      return result;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      // variable id 20 is the view model
      if (20 == variableId) {
         viewModel = (LogoViewModel) variable;
         synchronized (this) {
            // Bit 2 passes only the mask 7, so a new model refreshes the checkboxes but not the
            // listeners.
            dirtyFlags |= 2L;
         }
         notifyPropertyChanged(20);
         super.requestRebind();
         variableSet = true;
      } else {
         variableSet = false;
      }
      return variableSet;
   }
}
