/*
 * Creates view models from their class alone through the shared NewInstanceFactory and ignores
 * creation extras, so each model class needs a no-argument constructor.
 */
package lifecycle.scope

import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as a_2
import androidx.lifecycle.ViewModel as f0_2
import androidx.lifecycle.ViewModelProvider.Factory as h0_2
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras as e_2

/** Factory that creates a model from its class alone. */
@Suppress("UNCHECKED_CAST")
internal object ScopeViewModelFactory : h0_2 {
    override fun <T : f0_2> create(
        modelClass: KClass<T>,
        extras: e_2,
    ): T = a_2.instance.create(modelClass.java) as T
}
