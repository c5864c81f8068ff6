/*
 * Hides the status and navigation bars on older Android by editing the decor view's system UI
 * visibility bits, keeping every other bit already set.
 */
package insets

import android.view.View
import android.view.Window
import keyboard.SoftKeyboardController
import systembars.SystemBarsController

/** System bars through the decor view's system UI flags (before API 30). */
@Suppress("DEPRECATION")
class InsetsControllerApi20(
    private val window: Window,
    private val keyboardController: SoftKeyboardController,
) : SystemBarsController() {

    override fun hideSystemBars() {
        val decorView = window.decorView
        // ORs in both flags, so calling it twice changes nothing.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun setTransientBehavior() {
        val decorView = window.decorView
        // Clears IMMERSIVE before setting IMMERSIVE_STICKY, so only the sticky variant is left
        // set.
        decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE.inv()) or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
