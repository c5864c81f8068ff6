/*
 * Adapts an ActionRunner for callers that pass a list; the list is ignored.
 */
package app.camera.capture

import app.brirorel.viewmodel.ActionRunner

/** Runs [runner]'s action once; the captured [items] are not read by its kinds. */
internal fun ActionRunner.run(@Suppress("UNUSED_PARAMETER") items: List<*>) {
    invoke()
}
