/*
 * Re-exports the shared binding callback types under app.callback.
 */
package app.callback

typealias BindingCallback = callback.BindingCallback
typealias BindingClickListener = callback.BindingClickListener
