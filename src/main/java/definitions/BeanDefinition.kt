/*
 * Describes a Koin definition in app terms and converts it into Koin's own BeanDefinition. A
 * BeanDefinition starts as a Factory whose build function returns null. Callers set definition,
 * kind and isViewModel first, then call toKoin, which wraps the function as Koin's
 * Scope.(ParametersHolder) lambda.
 */
package definitions

import kotlin.reflect.KClass
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** How a definition's instances live: Koin's [Kind]. */
enum class DefinitionKind(val koinKind: Kind) {
    Single(Kind.Singleton),
    Factory(Kind.Factory),
    Scoped(Kind.Scoped),
}

/** Koin's definition options: created at start, allowed to override. */
data class BeanOptions(val isCreatedAtStart: Boolean = false, val override: Boolean = false)

/**
 * A definition being declared (Koin's BeanDefinition, filled in step by step): the type it
 * provides, the function building an instance from the scope and the parameters, and its kind.
 */
class BeanDefinition(val primaryType: KClass<*>) {

    /** Called with the Koin [Scope] and the [ParametersHolder]; returns the instance. */
    var definition: (Any?, Any?) -> Any? = { _, _ -> null }

    /**
     * toKoin passes kind.koinKind through unchanged, so this default registers a factory.
     */
    var kind: DefinitionKind = DefinitionKind.Factory

    /** Set for view models (Koin's viewModel { } is a factory). */
    var isViewModel: Boolean = false

    /** The same definition as a real Koin definition, for the root scope. */
    fun toKoin(scopeQualifier: org.koin.core.qualifier.Qualifier): org.koin.core.definition.BeanDefinition<Any> {
        // Captures the function as it is now, so setting definition later does not change a
        // definition already converted.
        val build = definition
        // Koin calls this with the scope as receiver. A null result makes the as Any cast throw
        // when the instance is built.
        val koinDefinition: Scope.(ParametersHolder) -> Any = { params -> build(this, params) as Any }
        // Arguments by position: the scope qualifier, the primary type, no qualifier of its own,
        // the wrapped function, the kind and no secondary types.
        return org.koin.core.definition.BeanDefinition(
            scopeQualifier,
            primaryType,
            null,
            koinDefinition,
            kind.koinKind,
            emptyList(),
        )
    }
}
