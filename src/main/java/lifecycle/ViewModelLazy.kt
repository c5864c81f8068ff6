/*
 * Resolves a view model lazily. On the first read of value, it calls the three producers and
 * builds a ViewModelProvider from the store, factory and extras they return. It then fetches the
 * instance for viewModelClass and keeps it for later reads.
 */
package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The view model of [viewModelClass] in the store the producers give, made by their factory with
 * their extras on first use (androidx ViewModelLazy over untyped producers).
 */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> Any?,
    private val factoryProducer: () -> Any?,
    private val extrasProducer: () -> Any?,
) : Lazy<VM> {

    /**
     * Null until the first read of value.
     */
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider.create(
            storeProducer() as ViewModelStore,
            factoryProducer() as ViewModelProvider.Factory,
            extrasProducer() as CreationExtras,
        )[viewModelClass].also { cached = it }

    /**
     * True only after value has been read once.
     */
    override fun isInitialized(): Boolean = cached != null
}
