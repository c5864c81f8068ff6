/*
 * Abstract layer between the upload screen's binding and GaugeBinding that adds no state; its
 * constructor passes the gauge view and its label straight to the base.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.prividex.brirorel.widget.GaugeView;

/** Base of the upload screen's binding (layout fragment_order_upload): the gauge and its label. */
public abstract class GaugeBindingBase extends GaugeBinding {

    public GaugeBindingBase(DataBindingComponent bindingComponent, View root, GaugeView gauge, AppCompatTextView label) {
        super(bindingComponent, root, gauge, label);
    }
}
