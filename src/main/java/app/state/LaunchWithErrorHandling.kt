package app.state

import app.gallery.AppDelegate
import errors.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [action] in [scope], reporting any throwable to [onError] as an [AppError] (see AppDelegate's extension). */
fun AppDelegate.Companion.launchWithErrorHandling(
    scope: CoroutineScope,
    onError: (AppError) -> Any?,
    action: suspend () -> Unit,
): Job = with(AppDelegate) { scope.launchWithErrorHandling({ onError(AppError.from(it)) }, action) }
