/*
 * Abstract binding for an order detail screen. It holds the OrderDetail.Details being shown, five
 * value text views, a ConstraintLayout and the included toolbar binding, and leaves setDetails to
 * the subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.api.model.OrderDetail;

public abstract class OrderDetailBinding2 extends ViewDataBinding {
    public OrderDetail.Details details;
    /**
     * Not the binding's root view: a separate ConstraintLayout, which the subclass passes to e_2.L
     * together with its publisher flag.
     */
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarBinding;
    /** The included toolbar, as the screen names it. */
    public final ToolbarBinding lToolbar;
    public final AppCompatTextView valueView1;
    public final AppCompatTextView valueView2;
    public final AppCompatTextView valueView3;
    public final AppCompatTextView valueView4;
    public final AppCompatTextView valueView5;

    public abstract void setDetails(OrderDetail.Details details);

    public OrderDetailBinding2(DataBindingComponent bindingComponent, View root, ConstraintLayout root1, ToolbarBinding Toolbar, AppCompatTextView valueView1, AppCompatTextView valueView2, AppCompatTextView valueView3, AppCompatTextView valueView4, AppCompatTextView valueView5) {
        // One local field slot, which the subclass's onFieldChange treats as the toolbar.
        super((Object) bindingComponent, root, 1);
        this.root = root1;
        this.toolbarBinding = Toolbar;
        // Both fields hold the same ToolbarBinding, so either name reaches the same object.
        this.lToolbar = Toolbar;
        this.valueView1 = valueView1;
        this.valueView2 = valueView2;
        this.valueView3 = valueView3;
        this.valueView4 = valueView4;
        this.valueView5 = valueView5;
    }
}
