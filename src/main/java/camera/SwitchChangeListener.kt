/*
 * Saves each camera switch toggle to preferences at once, through the settings fragment's view
 * model.
 */
package camera

import android.widget.CompoundButton
import com.prividex.brirorel.main.settings.camera.CameraSettingsFragment

/** Writes a camera setting when its switch changes: 0 = save original photos, 1 = guide auto transition. */
class SwitchChangeListener(
    private val fragment: CameraSettingsFragment,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Any kind other than 0 writes the auto-transition key, so kind 1 and kind 7 behave alike.
        val key = if (kind == 0) "save_original_photos" else "camera_guide_auto_transition"
        fragment.getViewModel().preferences.set(isChecked, key)
    }
}
