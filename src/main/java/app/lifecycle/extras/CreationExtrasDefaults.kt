/*
 * Supplies CreationExtras.Empty, which holds no entries, for owners without extras of their own.
 */
package app.lifecycle.extras

import androidx.lifecycle.viewmodel.CreationExtras

/** Creation extras used when an owner has none. */
object CreationExtrasDefaults {
    @JvmField
    val EMPTY: CreationExtras = CreationExtras.Empty
}
