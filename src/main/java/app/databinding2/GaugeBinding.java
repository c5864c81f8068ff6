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


    /** The upload state shown. */
    public upload.UploadState mState;

    /** Shows the upload progress, 0 to 100 percent, on the gauge and its label. */
    public void setProgress(int progress) {
        gauge.setPhase(progress / 100f);
        label.setText(progress + "%");
    }

    /** Keeps the upload state shown with the progress. */
    public void setState(upload.UploadState state) {
        mState = state;
    }
}
