package lifecycle.scope

import a.a_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import kotlin.reflect.KClass
import app.viewmodel.e_2

/** Factory that creates a model from its class alone. */
@Suppress("UNCHECKED_CAST")
internal object ScopeViewModelFactory : h0_2 {
    /**
     * The extras are ignored; the model is built from its Java class alone, and the cast is
     * unchecked.
     */
    override fun <T : f0_2> b(
        modelClass: KClass<T>,
        extras: e_2,
    ): T = a_2.m(modelClass.java) as T
}
