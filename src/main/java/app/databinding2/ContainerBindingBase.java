/*
 * Abstract binding base that holds the layout's container ViewGroup. It is built with zero
 * observed local fields, since nothing in the layout is bound to live data.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
    public final ViewGroup container;

    public ContainerBindingBase(DataBindingComponent bindingComponent, View view, ViewGroup container) {
        super((Object) bindingComponent, view, 0);
        this.container = container;
    }
}
