/*
 * Returns one ViewModel-related property of the lazy's value, picked by switchingField. For a back
 * stack entry it returns the creation extras, default factory or view model store. For a
 * ViewModelStoreOwner it returns the store or the creation extras. The lazy is read on every
 * invoke and initializes its value on first access.
 */
package app.syderex.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.lambdas.BackStackEntry
import app.ui.click.defaultFactory
import app.lifecycle.extras.CreationExtrasDefaults
import kotlin.Lazy

class ViewModelLazyLambda: Function0<Any?> {
    private var switchingField: Int
    private var viewModelLazy: Lazy<*>

    constructor(viewModelLazy: Lazy<*>, switchingField: Int) : super() {
        this.switchingField = switchingField
        this.viewModelLazy = viewModelLazy
    }

    override fun invoke(): Any? {
        when (switchingField) {
            0, 3, 6, 9, 12, 26 -> return (viewModelLazy.value as BackStackEntry).defaultViewModelCreationExtras
            1, 4, 7, 10, 13, 18, 27 -> return (viewModelLazy.value as BackStackEntry).defaultFactory
            2, 5, 8, 11, 16, 25 -> return (viewModelLazy.value as BackStackEntry).viewModelStore
            14, 19, 21, 23, 28 -> return (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
            // An owner that does not implement HasDefaultViewModelProviderFactory yields
            // CreationExtrasDefaults.EMPTY instead of null. The else branch does the same for
            // every index not listed.
            15, 20, 22, 24 -> return ((viewModelLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtrasDefaults.EMPTY
            17 -> return (viewModelLazy.value as BackStackEntry).defaultViewModelCreationExtras
            else -> return ((viewModelLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtrasDefaults.EMPTY
        }
    }
}
