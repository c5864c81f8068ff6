/*
 * Supplies view-model plumbing from a lazily resolved owner, picking the piece by an integer id.
 * Ids 0 to 19 alternate: even ids give the owner's store, and odd ids give its default creation
 * extras, or EmptyCreationExtras when the owner has no default factory. Ids 20 to 28 cycle in
 * threes through a BackStackEntry's store, extras and factory. Any other id gives the entry's
 * store.
 */
package app.ui.click

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import navigation.BackStackEntry
import viewmodel.EmptyCreationExtras

/**
 * Supplies, selected by [id], the view-model store, creation extras or factory
 * of a lazily resolved owner.
 */
class ViewModelStoreLambda(
    val lazyOwner: Lazy<*>,
    val id: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The owner is read only inside invoke, so it is resolved when a piece is first asked for; the
     * Lazy then returns the same instance.
     */
    override fun invoke(): Any? = when (id) {
        // This is a hard cast: an owner that is not a ViewModelStoreOwner throws
        // ClassCastException.
        0 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        // For example, id 7 on an owner without HasDefaultViewModelProviderFactory returns
        // EmptyCreationExtras instead of failing.
        1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        2 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        3 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        4 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        5 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        6 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        7 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        8 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        9 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        10 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        11 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        12 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        13 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        14 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        15 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        16 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        17 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        18 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
        19 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras
        
        // From id 20 on, the owner must be a BackStackEntry. The piece follows (id − 20) mod 3;
        // for example, id 25 gives 5 mod 3 = 2, which is the factory.
        20 -> (lazyOwner.value as BackStackEntry).viewModelStore
        21 -> (lazyOwner.value as BackStackEntry).defaultViewModelCreationExtras
        22 -> (lazyOwner.value as BackStackEntry).defaultFactory
        23 -> (lazyOwner.value as BackStackEntry).viewModelStore
        24 -> (lazyOwner.value as BackStackEntry).defaultViewModelCreationExtras
        25 -> (lazyOwner.value as BackStackEntry).defaultFactory
        26 -> (lazyOwner.value as BackStackEntry).viewModelStore
        27 -> (lazyOwner.value as BackStackEntry).defaultViewModelCreationExtras
        28 -> (lazyOwner.value as BackStackEntry).defaultFactory
        
        else -> (lazyOwner.value as BackStackEntry).viewModelStore
    }
}
