package C

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/** ViewModelLazy under the name the obfuscated callers use, for a view model class known only at run time. */
@Suppress("UNCHECKED_CAST")
class l_2(
    viewModelClass: KClass<out ViewModel>,
    storeProducer: () -> Any?,
    factoryProducer: () -> Any?,
    extrasProducer: () -> Any?,
) : Lazy<ViewModel> by lifecycle.ViewModelLazy(
    viewModelClass as KClass<ViewModel>, storeProducer, factoryProducer, extrasProducer
)
