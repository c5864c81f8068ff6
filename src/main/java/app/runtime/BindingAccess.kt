package app.runtime

import androidx.databinding.ViewDataBinding

/** The fragment's binding (BaseFragment.binding, named requireBinding on the JVM). */
fun <B : ViewDataBinding> app.base.BaseFragment<B>.requireBinding(): B = binding

/** The activity's binding (BaseActivity.binding, named requireBinding on the JVM). */
fun base.BaseActivity.requireBinding(): ViewDataBinding = binding

/** The order list of the refreshable list binding. */
val app.databinding2.RefreshListBinding.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = list
