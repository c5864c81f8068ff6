/*
 * Gives package camera the short name for app.camera.CameraSettingsViewModel.
 */
package camera

typealias CameraSettingsViewModel = app.camera.CameraSettingsViewModel
