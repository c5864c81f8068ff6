/*
 * Loads preloaded image files on the IO dispatcher, adds each as a guide photo, and publishes the
 * list and loading state to the view model.
 */
package app.belrito

import app.session.SessionStore
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.api.model.BelriTo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPreloadedImages(
    viewModel: BelriToViewModel,
    files: ArrayList<File>?
) {
    try {

        val sessionStore = BriroRelApplication.get<SessionStore>(viewModel.context)

        // Only preloadImages runs on IO; the writes below use .value, so the caller must be on the
        // main thread.
        val preloadedImages = withContext(Dispatchers.IO) {
            preloadImages(files, viewModel, sessionStore)
        }

        preloadedImages.forEach { file ->
            viewModel.photoGuides.add(BelriTo(photoFile = file))
        }

        // Push file list to LiveData
        viewModel.preloadedImages.value = preloadedImages
        viewModel.loadingState.value = false


    } catch (e: Exception) {

        // Any failure, including one from preloadImages, flags loadError and still clears
        // loadingState.
        viewModel.loadError.value = true
        viewModel.loadingState.value = false
    }
}
