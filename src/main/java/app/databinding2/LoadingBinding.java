/*
 * Abstract data-binding holder for a layout with a title, a container, a progress bar and a
 * recycler view. It observes nothing itself, and inflate builds it from view_progress_recycler
 * through DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingBinding extends ViewDataBinding {

    public final TextView title;

    public final LinearLayout container;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public LoadingBinding(DataBindingComponent _bindingComponent, View _root, TextView title, LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        this.title = title;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }


    /** Inflates view_progress_recycler and binds it. */
    public static LoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns its generic type unchecked, so the layout's generated
        // binding must be a LoadingBinding or the cast fails at run time.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.prividex.brirorel.R.layout.view_progress_recycler, root, attachToRoot);
    }
}
