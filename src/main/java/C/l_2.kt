package C

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * ViewModelLazy under the name the obfuscated callers use: the view model of [viewModelClass] in
 * the store, made by the factory with the extras the producers give, created on first use.
 */
class l_2(
    private val viewModelClass: KClass<out ViewModel>,
    private val storeProducer: () -> Any?,
    private val factoryProducer: () -> Any?,
    private val extrasProducer: () -> Any?,
) : Lazy<ViewModel> {

    private var cached: ViewModel? = null

    override val value: ViewModel
        get() = cached ?: ViewModelProvider.create(
            storeProducer() as ViewModelStore,
            factoryProducer() as ViewModelProvider.Factory,
            extrasProducer() as CreationExtras,
        )[viewModelClass].also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
