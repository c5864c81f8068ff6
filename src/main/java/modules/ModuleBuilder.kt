/*
 * Registers bean definitions in a Koin module. add converts a definition to Koin's form under the
 * root scope, wraps it in a single or a factory instance factory according to its kind, and
 * indexes it by primary type. Singles may also be queued for creation when Koin starts.
 */
package modules

import definitions.BeanDefinition
import definitions.BeanOptions
import definitions.DefinitionKind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/** Fills a Koin [Module] with the definitions given to [add]. */
class ModuleBuilder(val module: Module = Module()) {

    /** Koin's root scope qualifier ("_root_"), the scope of module-level definitions. */
    private val rootScopeQualifier = StringQualifier("_root_")

    fun add(definition: BeanDefinition, options: BeanOptions) {
        val koinDefinition = definition.toKoin(rootScopeQualifier)
        // Single gets one shared instance; every other kind gets a new instance per request.
        if (definition.kind == DefinitionKind.Single) {
            val factory = SingleInstanceFactory(koinDefinition)
            module.indexPrimaryType(factory)
            // Only singles can be created at start; options are not read for other kinds.
            if (options.isCreatedAtStart) module.prepareForCreationAtStart(factory)
        } else {
            module.indexPrimaryType(FactoryInstanceFactory(koinDefinition))
        }
    }
}
