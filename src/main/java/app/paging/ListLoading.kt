/*
 * Loads a view model's next page by triggering its fetch.
 */
package app.paging

import app.base.BaseViewModel

/** Paged list loading. */
object ListLoading {
    /** Loads the view model's next page, showing the loading state ([defaults]: the default-argument mask). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun loadPage(viewModel: BaseViewModel, defaults: Int) {
        // The defaults mask is ignored, so every call fetches the same way.
        viewModel.fetchData()
    }
}
