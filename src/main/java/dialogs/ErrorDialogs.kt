/*
 * Shows an error as a Material AlertDialog through emitComposable; both dismissing outside and
 * pressing the OK button call onDismiss.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import app.gallery.emitComposable
import response.ResponseError

/** The error dialog of Compose screens: the error's title and message, dismissed with OK. */
object ErrorDialogs {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun ErrorDialog(error: Any, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        // Only a ResponseError has a title; other errors get a dialog with no title slot.
        val title = (error as? ResponseError)?.title
        // Falls back from the ResponseError message to the Throwable message to toString, so a
        // plain String error is shown as itself.
        val message = (error as? ResponseError)?.message ?: (error as? Throwable)?.message ?: error.toString()
        emitComposable(composer) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text(android.R.string.ok.let { androidx.compose.ui.res.stringResource(it) }) } },
                title = title?.let { { Text(it.toString()) } },
                text = { Text(message.toString()) }
            )
        }
    }
}
