/*
 * Builds a callback that applies a key command to a prepared selection and passes the shared
 * handled flag along.
 */
package tasks

import app.editor.KeyCommand
import app.editor.KeyInputHandler
import kotlin.jvm.internal.Ref
import selection.PreparedSelection

/** Kind 17: runs [command] of [owner]'s key input on a prepared selection. */
fun ScanFilesTask(
    command: KeyCommand,
    owner: KeyInputHandler,
    kind: Int,
    handled: Ref.BooleanRef,
): (PreparedSelection) -> Unit {
    // Any kind other than 17 throws IllegalArgumentException before any lambda is built.
    require(kind == 17) { "Unknown kind $kind" }
    return { selection -> command.applyTo(selection, handled) }
}
