/*
 * Abstract base for a shop row binding: it keeps the bound shop in a public field and leaves
 * setShop, which stores the shop and rebinds, to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.SyderexShop;

public abstract class ShopItemBinding extends ViewDataBinding {
    public static final int SHOP_NONE = 0;
    public SyderexShop shop;

    public ShopItemBinding(Object object, View root, int localFieldCount
        ) {
            super(object, root, localFieldCount
        );
    }
    public abstract void setShop(SyderexShop Shop);
}
