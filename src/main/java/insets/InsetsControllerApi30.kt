/*
 * Hides the system bars through a WindowInsetsController on Android 11 and later; with a null
 * controller both methods do nothing.
 */
package insets

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import keyboard.SoftKeyboardController
import systembars.SystemBarsController

/** System bars through the window's insets controller (API 30 and later). */
@RequiresApi(Build.VERSION_CODES.R)
class InsetsControllerApi30(
    private val controller: WindowInsetsController?,
    private val keyboardController: SoftKeyboardController,
) : SystemBarsController() {

    var window: Window? = null

    override fun hideSystemBars() {
        // systemBars() covers the status and navigation bars together.
        controller?.hide(WindowInsets.Type.systemBars())
    }

    override fun setTransientBehavior() {
        // With this behaviour, a swipe from the edge shows hidden bars only for a while before
        // they hide again.
        controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
