/*
 * Exposes the view model's repository, a PreferencesStore, as preferences for the camera settings
 * screen.
 */
package app.camera

import android.app.Application
import app.base.KoinViewModel
import app.device.PreferencesStore

/** Camera settings screen: reads and writes the camera preferences. */
class CameraSettingsViewModel(application: Application) : KoinViewModel(application) {

    val preferences: PreferencesStore
        get() = repository
}
