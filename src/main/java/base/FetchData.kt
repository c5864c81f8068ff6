package base

import app.base.BaseViewModel

/**
 * Runs the view model's request; [silent] hides the loader. [flags] is the default-argument mask
 * of the compiled call and is not used.
 */
fun fetchData(viewModel: BaseViewModel, silent: Boolean = false, flags: Int = 0) = viewModel.fetchData(silent)
