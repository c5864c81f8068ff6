/*
 * Re-exports the callback package's binding callback and click listener types under this package.
 */
package app.listener

typealias BindingCallback = callback.BindingCallback
typealias BindingClickListener = callback.BindingClickListener
