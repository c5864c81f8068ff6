package delegates

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

/** Navigation arguments of class [navArgsClass] read from the bundle [argumentProducer] gives. */
class ViewModelDelegate<Args : NavArgs>(
    navArgsClass: KClass<Args>,
    argumentProducer: () -> Any,
) : Lazy<Args> by NavArgsLazy(navArgsClass, { argumentProducer() as Bundle })
