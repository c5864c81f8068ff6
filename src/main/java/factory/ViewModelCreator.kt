/*
 * A fun interface, so a lambda can create an instance for a given class.
 */
package factory

import kotlin.reflect.KClass

/** Creates a view model of a class. */
fun interface ViewModelCreator {
    fun create(modelClass: KClass<*>): Any?
}
