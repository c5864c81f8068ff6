/*
 * A singleton fallback for navigating up.
 */
package ui

import androidx.navigation.ui.AppBarConfiguration

/** Fallback for navigating up at a top-level destination: nothing handles it. */
object NoNavigateUpFallback : AppBarConfiguration.OnNavigateUpListener {
    /**
     * Returning false tells the caller that the up event was not handled.
     */
    override fun onNavigateUp(): Boolean = false
}
