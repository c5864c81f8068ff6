/*
 * A no-argument lambda whose kind picks what it returns; only kind 29 is handled, and any other
 * kind throws.
 */
package app.lambdas

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import app.data.store.DataStoreDelegate
import java.io.File

/** Merged no-argument lambdas; [kind] selects the body. */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> File {
    /**
     * preferencesDataStoreFile places the file, named after the delegate, in the datastore folder
     * under the app's files directory.
     */
    override fun invoke(): File = when (kind) {
        // The preferences file of a data store delegate, under the application context.
        29 -> (first as Context).preferencesDataStoreFile((second as DataStoreDelegate).name)
        else -> throw IllegalStateException("kind $kind")
    }
}
