package app.databinding2

/** fragment_camera's bound view model. */
val CameraControlsBindingBase.viewModel: app.camera.CameraViewModel?
    get() = mViewModel
