package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prividex.brirorel.widget.GaugeView;

/**
 * Gauge and label binding with no observed fields.
 */
public abstract class GaugeBinding extends ViewDataBinding {

    public final GaugeView gauge;

    public final AppCompatTextView label;

    public GaugeBinding(DataBindingComponent _bindingComponent, View _root, GaugeView gauge, AppCompatTextView label) {
        super((Object) _bindingComponent, _root, 0);
        this.gauge = gauge;
        this.label = label;
    }

}
