/*
 * Re-exports two callback types from the callback package under this package.
 */
package app.databinding2

typealias BindingCallback = callback.BindingCallback
typealias BindingClickListener = callback.BindingClickListener
