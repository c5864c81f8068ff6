package app.state

import app.gallery.AppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [action] in [scope], reporting any throwable to [onError] (see AppDelegate's extension). */
fun AppDelegate.Companion.launchWithErrorHandling(
    scope: CoroutineScope,
    onError: (Throwable) -> Any?,
    action: suspend () -> Unit,
): Job = with(AppDelegate) { scope.launchWithErrorHandling({ onError(it) }, action) }
