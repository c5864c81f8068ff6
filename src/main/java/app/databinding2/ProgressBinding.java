/*
 * Holds the single ProgressBar of a progress row. inflate builds it from its row layout through
 * DataBindingUtil, which picks the concrete subclass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    public ProgressBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final android.widget.ProgressBar progress) {
        // The 0 tells the base binding that no observable fields are tracked.
        super((java.lang.Object) _bindingComponent, _root, 0);
        this.progress = progress;
    }

    public final android.widget.ProgressBar progress;
    

    /**
     * A constant 0 that is not read anywhere in this class.
     */
    public static final int defaultId = 0;

    /** Inflates layout viewholder_progress_bar into this binding. */
    public static ProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.viewholder_progress_bar, parent, attachToParent);
    }
}
