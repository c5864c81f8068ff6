/*
 * Binding for a single shop row: the label shows the shop's formatted name with a start icon
 * chosen by its selected flag. setShop, or setVariable with id 4, stores the shop in the inherited
 * field, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2; executeBindings updates the
 * label whenever either bit is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prividex.brirorel.api.model.SyderexShop;

public final class ViewholderSyderexShopBinding extends ShopItemBinding {
    
    // views
    public final AppCompatTextView label;
    // dirty flag
    public long mDirtyFlags = -1L;
    
    public ViewholderSyderexShopBinding(View view, DataBindingComponent bindingComponent) {
        // One binding slot and no include or id tables: the only tagged view, at index 0, becomes
        // the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1,
                    null, null));
    }
    private ViewholderSyderexShopBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, so a change to the shop's selected flag shows only once setShop
        // is called again or the binding is invalidated.
        super(bindingComponent, view, 0
        );
        this.label = (AppCompatTextView) bindings[0];
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which lies inside the 0x3 mask, so the next pass
                // redraws the label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (4 == variableId) {
            setShop((SyderexShop) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setShop(SyderexShop Shop) {
        // Stored in the base-class field shop, which executeBindings reads.
        this.shop = Shop;
        {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setShop during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String shopName = null;
        Drawable labelDrawableStart = null;
        SyderexShop shop = this.shop;
        boolean shopSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null shop gives a null name and the unselected icon.
            if (shop != null) {
                // read shop.shopNameFormatted()
                shopName = shop.shopNameFormatted();
                // read shop.selected
                shopSelected = shop.getSelected();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(shopSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // selected or unselected icon, depending on shop.selected
            labelDrawableStart = ((shopSelected) ? (resources.IconResolver.getDrawable(label.getContext(), 2131165480)) : (resources.IconResolver.getDrawable(label.getContext(), 2131165483)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.label, labelDrawableStart);
            TextViewBindingAdapter.setText(this.label, shopName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): null
        flag 2 (0x4L): shop.selected ? selected icon : unselected icon
        flag 3 (0x8L): shop.selected ? selected icon : unselected icon
    flag mapping end*/

    /** Inflates layout viewholder_syderex_shop into this binding. */
    public static ViewholderSyderexShopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout's generated binding must be this class, or the assignment fails the cast.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_syderex_shop, parent, attachToParent);
    }
}
