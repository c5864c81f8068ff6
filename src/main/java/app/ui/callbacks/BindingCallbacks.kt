/*
 * Re-export the callback types of the callback package under app.ui.callbacks.
 */
package app.ui.callbacks

typealias BindingCallback = callback.BindingCallback
typealias BindingClickListener = callback.BindingClickListener
