/*
 * Holds the photo-guide checklist's data between the checklist and camera screens. A fetch
 * requests the selected guide; handleSuccess then downloads its images and rebuilds guides while
 * keeping photos already taken. The click handlers turn taps into one-shot DataSource events for
 * the fragment. The camera screen hands its results back through setTempFiles, and these lists are
 * changed in place, so screens holding them see the changes without new events.
 */
package app.belrito

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.response.ApiResult
import app.auth.response.Failure
import app.auth.response.Success
import app.base.UserAwareViewModel
import common.DataSource
import com.prividex.brirorel.api.model.BelriTo
import com.prividex.brirorel.api.model.GuideResponse
import com.prividex.brirorel.api.model.GuidesResponse
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The photo-guide checklist (fragment_photo_guide): the guide picked for the order, its images
 * ([guides], each with the photo taken for it) and the extra images taken besides the guide.
 * Loads the guide with GET guides/{id}.
 */
class GuideViewModel(application: Application) : UserAwareViewModel(application) {

    /** The guide chosen for the order. */
    val selectedGuide = ObservableField<GuidesResponse.Guide>()

    /** The guide's images, each with the photo taken for it (or none yet). */
    val guides = ArrayList<BelriTo>()

    /** The same list, as the camera screens name it. */
    val photoGuides: ArrayList<BelriTo> get() = guides

    /** Extra images taken besides the guide. */
    val additionalImages = ArrayList<File>()

    /** Images found already taken for this guide. */
    val preloadedImages = MutableLiveData<List<File>>()

    /**
     * Plain state holders with no initial value; belriToState receives the rebuilt guides list
     * after each load.
     */
    val belriToState = MutableLiveData<Any?>()
    val uploadState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()
    val successState = MutableLiveData<Any?>()
    val countState = MutableLiveData<Int>()

    /** Loading the guide failed. */
    val loadError = MutableLiveData(false)

    /** "Some guide photos are missing" warning. */
    val warningVisible = MutableLiveData(false)

    /** The "finish anyway?" dialog. */
    val dialogVisible = MutableLiveData(false)

    /** Navigation events of the checklist ([BelriToEvent] when done). */
    val navigateEvent = DataSource<Any?>()

    /** Index of the guide image tapped (to take its photo). */
    val templateImageEvent = DataSource<Int>()

    /** The "add an extra image" button was tapped. */
    val additionalImageButtonEvent = DataSource<Boolean>()

    /** An extra image was tapped (to delete it). */
    val additionalImageEvent = DataSource<File>()

    val context: Context get() = application

    /**
     * selectedGuide is read when the request runs, so the guide must be set before fetching; with
     * none set, a null id is passed.
     */
    override suspend fun request(): ApiResult = Success(apiRoutes.getGuide(selectedGuide.get()?.id))

    /** Every guide image has its photo. */
    fun isComplete(): Boolean = guides.all { it.photoFile != null }

    /** The permissions that apply to the order being shot (the user's). */
    fun getOrder() = getUser()

    /**
     * Loads the guide, on first show ([showLoading]) and again back from the camera
     * ([fromBackStack]); the loader shows until its images are in ([handleSuccess]).
     */
    fun fetchData(showLoading: Boolean = false, fromBackStack: Boolean = false) {
        fetchData(false)
    }

    /**
     * Downloads the guide's images and lists them in [guides], each keeping the photo already
     * taken for the image at its place, then tells the checklist ([belriToState]).
     */
    override fun handleSuccess(success: Success) {
        // The base handling runs first; the download then starts on viewModelScope and finishes
        // after this method returns.
        super.handleSuccess(success)
        val images = (success.response as GuideResponse).images.orEmpty()
        viewModelScope.launch {
            loadingState.value = true
            try {
                val client = getKoin().get<OkHttpClient>()
                // Images download one after another. The first failure jumps to the catch before
                // guides is touched, so a failed reload leaves the old list in place.
                val files = images.map { downloadImage(client, it.url.orEmpty()) }
                // Photos are matched by position. For example, old guides of 3 items with photos
                // at 0 and 2, and a new guide of 4 images: new items 0 and 2 keep their photos,
                // while 1 and 3 have none. With only 2 new images, the photo at index 2 is
                // dropped.
                val taken = guides.map { it.photoFile }
                guides.clear()
                files.forEachIndexed { index, file -> guides.add(BelriTo(file, taken.getOrNull(index))) }
                belriToState.value = guides
                loadError.value = false
            } catch (e: Exception) {
                loadError.value = true
                handleError(Failure(e))
            } finally {
                // Runs on success and failure alike, so the loader always closes.
                loadingState.value = false
            }
        }
    }

    fun onTemplateImageClick(guide: BelriTo?) {
        // indexOf compares with equals; a null guide, or one no longer in the list, sends no
        // event.
        val index = guides.indexOf(guide)
        if (index >= 0) templateImageEvent.set(index)
    }

    fun onAdditionalImageButtonClick() {
        additionalImageButtonEvent.set(true)
    }

    fun onAdditionalImageClick(file: File?) {
        if (file != null) additionalImageEvent.set(file)
    }

    /** The guide chosen for the order, as the checklist layout names it. */
    val guide: ObservableField<GuidesResponse.Guide>
        get() = selectedGuide

    /** Loading the guide (the layout hides the list meanwhile). */
    val loading: DataSource<Boolean>
        get() = loadingState

    /** The photos handed on when the checklist is submitted: the guide photos, then the extra ones. */
    val localImages = ArrayList<com.prividex.brirorel.api.model.LocalImage>()

    /** The extra images taken besides the guide, as the submit step names them. */
    val selectedFiles: List<File>
        get() = additionalImages

    /** The checklist was submitted ([localImages] filled). */
    val submitEvent = DataSource<Boolean>()

    /** Takes the guide images and extra photos that the camera screen left in the shared view model. */
    fun setTempFiles(templates: List<BelriTo>, files: List<File>) {
        // An empty template list keeps the loaded guides, but the extra images are always
        // replaced, so an empty files list clears them.
        if (templates.isNotEmpty()) {
            guides.clear()
            guides.addAll(templates)
        }
        additionalImages.clear()
        additionalImages.addAll(files)
    }
}
