package c

import androidx.activity.OnBackPressedCallback

/** OnBackPressedCallback whose handler is [b] (handleOnBackPressed). */
abstract class p_2(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun b()

    override fun handleOnBackPressed() {
        b()
    }
}
