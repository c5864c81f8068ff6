package app.lambdas

import app.belrito.GuideViewModel
import app.camera.CameraViewModel
import java.io.File

/** Photos taken so far on the camera screen. */
val CameraViewModel.capturedPhotos: List<File>
    get() = capturedFiles

/** Extra photos the user added beside the guide photos. */
val GuideViewModel.addedPhotos: List<File>
    get() = additionalImages
