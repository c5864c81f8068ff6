/*
 * Binds a storage settings header to the Boolean dataSource LiveData of a StorageViewModel. The
 * value picks one of two title strings, title colours and description strings, and a missing value
 * leaves the container invisible. The binding drives an included toolbar binding alongside its
 * own, forwarding invalidateAll, the pending check, the lifecycle owner and each binding pass to
 * it. dirtyFlags uses bit 1 for a dataSource change, 4 for a new model and 8 for a full refresh,
 * and executeBindings acts on them through the mask 0xd.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import common.DataSource;
import app.storage.StorageViewModel;

public final class FragmentStorageSettingsBinding extends HeaderBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags = -1L;
   public final LinearLayoutCompat container;

   static {
      // Root slot 0 includes one layout named toolbar, whose binding lands in slot 4.
      sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{2131493054});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131296807, 5);
      sViewsWithIds.put(2131297240, 6);
   }

   public FragmentStorageSettingsBinding(View view, DataBindingComponent component) {
      // Seven slots: 0 is the root, 1 the container, 2 and 3 the two text views, 4 the included
      // toolbar binding, and 5 and 6 the views found by the ids in sViewsWithIds.
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
   }

   private FragmentStorageSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ToolbarBinding) bindings[4], (TextView) bindings[3], (AppCompatTextView) bindings[2]);
      // Attaches the toolbar binding as a child of this one.
      setContainedBinding(toolbar);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      container = (LinearLayoutCompat) bindings[1];
      container.setTag(null);
      titleView.setTag(null);
      descriptionView.setTag(null);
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
      StorageViewModel model = viewModel;
      long maskedFlags = dirtyFlags & 0xdL;
      Boolean dataSourceValue = null;
      String titleText = null;
      // 0 is View.VISIBLE, and it stays so unless the value is null.
      int containerVisibility = 0;
      String descriptionText;
      int colorFromResource;
      if (maskedFlags != 0L) {
         androidx.lifecycle.LiveData dataSource;
         if (model != null) {
            dataSource = model.dataSource;
         } else {
            dataSource = null;
         }
         updateLiveDataRegistration(0, dataSource);
         if (dataSource != null) {
            dataSourceValue = (Boolean) dataSource.getValue();
         }
         // safeUnbox maps a null value to false, so null and false choose the same texts and
         // colour; only isNull tells them apart.
         boolean value = ViewDataBinding.safeUnbox(dataSourceValue);
         int isNull;
         if (dataSourceValue == null) {
            isNull = 1;
         } else {
            isNull = 0;
         }
         if (maskedFlags != 0L) {
            dirtyFlags |= value ? 2208L : 1104L;
         }
         if ((dirtyFlags & 0xdL) != 0L) {
            dirtyFlags |= isNull != 0 ? 512L : 256L;
         }
         // For example, value true picks the first id in each choice here and for the title below,
         // while value false or null picks the second.
         descriptionText = descriptionView.getResources().getString(value ? 2131952351 : 2131952346);
         colorFromResource = ViewDataBinding.getColorFromResource(titleView, value ? 2131034926 : 2131034145);
         Resources resources;
         int stringId;
         if (value) {
            resources = titleView.getResources();
            stringId = 2131952348;
         } else {
            resources = titleView.getResources();
            stringId = 2131952349;
         }
         titleText = resources.getString(stringId);
         // hide the container until a value is present
         if (isNull != 0) {
            // 4 is View.INVISIBLE, so the container keeps its space in the layout.
            containerVisibility = 4;
         }
      } else {
         descriptionText = null;
         colorFromResource = 0;
      }
      // 0xd is bits 1, 4 and 8: a dataSource change, a new model or a full refresh.
      if ((dirtyFlags & 0xdL) != 0L) {
         container.setVisibility(containerVisibility);
         TextViewBindingAdapter.setText(titleView, titleText);
         titleView.setTextColor(colorFromResource);
         TextViewBindingAdapter.setText(descriptionView, descriptionText);
      }
      // Runs the toolbar's own pending bindings in every pass, whatever this binding's flags are.
      ViewDataBinding.executeBindingsOn(toolbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      // Also pending while the included toolbar has work.
      if (toolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 8L;
      }
      // Passes the full refresh on to the toolbar so that both rebind.
      toolbar.invalidateAll();
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = false;
      // Local field 0 is dataSource from updateLiveDataRegistration and sets bit 1; local field 1
      // sets bit 2. fieldId 0 is the only one acted on.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         ToolbarBinding toolbarBinding = (ToolbarBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               result = true;
            }
         }
         return result;
      }
      DataSource dataSource = (DataSource) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            result = true;
         }
      }
      return result;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwards the owner so the toolbar binding observes its LiveData under the same lifecycle.
      toolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      // variable id 20 is the view model
      if (20 == variableId) {
         viewModel = (StorageViewModel) variable;
         synchronized (this) {
            // Bit 4 passes the mask 0xd, so the texts, colour and visibility are rebound from the
            // new model.
            dirtyFlags |= 4L;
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
