/*
 * Sets the view model flag on a definition without changing its kind.
 */
package dsl

import definitions.BeanDefinition

/** Flags a definition as a view model (in Koin a view model is a factory). */
fun markAsViewModel(definition: BeanDefinition) {
    definition.isViewModel = true
}
