package app.databinding2;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps a single progress bar, and registers zero observable fields.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    public ProgressBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final android.widget.ProgressBar progress) {
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.progress = progress;
    }

    public final android.widget.ProgressBar progress;
    

    public static final int defaultId = 0;
}
