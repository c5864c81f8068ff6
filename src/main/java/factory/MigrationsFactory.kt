/*
 * Exposes Koin's parametersOf as a static method that wraps the given values, in order, in a
 * ParametersHolder.
 */
package factory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf as koinParametersOf

/** Koin injection parameters. */
object MigrationsFactory {
    @JvmStatic
    fun parametersOf(vararg parameters: Any?): ParametersHolder = koinParametersOf(*parameters)
}
