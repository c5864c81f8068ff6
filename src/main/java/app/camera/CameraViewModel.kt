/*
 * Holds a camera session's state for an order and turns capture requests into files and one-shot
 * UI events. startCapture checks the photo limit for the current mode, names a new JPEG and posts
 * captureEvent. finishCapture then stores that file either in capturedFiles or in the current
 * photo guide. In guide mode, selectNextEmptyGuide moves the cursor to the next unfilled guide.
 * Camera settings are read from preferences into LiveData at construction.
 */
package app.camera

import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.auth.response.Success
import app.base.UserAwareViewModel
import app.camera.capture.CaptureMode
import app.util.DataSource
import app.util.FlashMode
import com.prividex.brirorel.api.model.BelriTo
import com.prividex.brirorel.api.model.StoreOrderData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraViewModel(application: Application) : UserAwareViewModel(application) {
  val orderData = StoreOrderData(
      storeOutletServerId = user.id.toString()
  )

  val limitReachedEvent = DataSource<PhotoLimitReached>()
  val loadingEvent = DataSource<Boolean>()
  val errorEvent = DataSource<Int>()
  val captureEvent = DataSource<Boolean>()
  val resultEvent = DataSource<Boolean>()
  val navigateEvent = DataSource<Boolean>()
  val flashEnabledEvent = DataSource<Boolean>()
  val guidesCompleteEvent = DataSource<Boolean>()
  val unusedEvent = DataSource<Boolean>()
  val dismissEvent = DataSource<Boolean>()

  val gridEnabled = MutableLiveData(preferences().get(false, "camera_grid") as Boolean)
  val gyroscopeEnabled = MutableLiveData(preferences().get(false, "camera_gyroscope") as Boolean)
  val gyroscopeAvailable = MutableLiveData(false)
  /**
   * valueOf throws IllegalArgumentException if the string read under camera_flash names no
   * FlashMode constant.
   */
  val flashMode = MutableLiveData(FlashMode.valueOf(preferences().get("Auto", "camera_flash") as String))
  val timerEnabled = MutableLiveData(false)
  val lightningEnabled = MutableLiveData(preferences().get(false, "camera_lightning") as Boolean)
  val canAddPhoto = MutableLiveData(false)
  val lastPhoto = MutableLiveData<File?>(null)

  val picturesFolder = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
  val capturedFiles = ArrayList<File>()
  val skippedIndexes = ArrayList<Int>()
  val categories = DataSource<List<Any>>()
  val photogGuideCategories = ArrayList<Any>()

  lateinit var photoFile: File
  var capturing = false
  var currentGuideIndex = -1
  var captureMode: CaptureMode? = null
  val photoGuides = ArrayList<BelriTo>()

  /**
   * Sends the current orderData to the storeOrder route and wraps the result in Success.
   */
  override suspend fun request() = Success(apiRoutes.storeOrder(orderData))

  fun startCapture() {
    val exceedsLimit = when (captureMode) {
      CaptureMode.REGULAR -> {
        user.exceedsLimitPerOrder(capturedFiles.size + 1)
      }
      CaptureMode.PHOTO_GUIDE, CaptureMode.PNED -> {
        // A guide that already holds a photo is being retaken and adds nothing to the count.
        // Otherwise the check covers captured files plus filled guides plus the new photo; for
        // example, 2 files and 3 filled guides check 6.
        when (val selectedGuide = photoGuides.getOrNull(currentGuideIndex)?.photoFile) {
          null -> user.exceedsLimitPerOrder(capturedFiles.size + photoGuides.filter { it.photoFile != null }.size + 1)
          else -> false
        }
      }
      CaptureMode.PNED2 -> {
        throw NotImplementedError()
      }
      null -> {
        throw NotImplementedError()
      }
      else -> throw NotImplementedError()
    }

    when {
      exceedsLimit -> {
        limitReachedEvent.postValue(PhotoLimitReached)
        return
      }
      // While a capture is in progress, further calls do nothing until capturing is set back to
      // false.
      capturing -> {
        return
      }
    }

    capturing = true
    // The millisecond timestamp gives each capture a distinct name unless two captures start
    // within the same millisecond.
    photoFile = File(picturesFolder, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg")
    captureEvent.value = true
  }

  fun finishCapture() {
    when (captureMode) {
      CaptureMode.REGULAR, CaptureMode.PNED -> {
        capturedFiles.add(photoFile)
        flashEnabledEvent.value = true
        canAddPhoto.value = true
      }
      CaptureMode.PHOTO_GUIDE -> {
        // The new photo replaces whatever the current guide held. When no empty guide is left,
        // guidesCompleteEvent, posted by selectNextEmptyGuide, is the only signal.
        photoGuides[currentGuideIndex].photoFile = photoFile

        when (selectNextEmptyGuide()) {
          false -> {
            // all photos are taken
          }

          true -> {
            canAddPhoto.value = true
            flashEnabledEvent.value = true
            lastPhoto.value = photoFile
          }
        }
      }
      CaptureMode.PNED2 -> {
        throw NotImplementedError()
      }
      null -> {
        throw NotImplementedError()
      }
      else -> throw NotImplementedError()
    }
  }

  /**
   * Scans forward from currentGuideIndex, that index included, wrapping to 0 past the end. It
   * stops at the first guide that is neither skipped nor holding a photo, and a repeated index
   * ends the scan after one lap. Example: with 3 guides, current index 1 and guides 1 and 2
   * filled, it visits 1, 2, 0 and selects 0.
   */
  fun selectNextEmptyGuide(): Boolean {
    var nextGuideIndexFound = false
    var guideIndexLooped = ArrayList<Int>()
    var guideIndex = currentGuideIndex
    while (guideIndexLooped.contains(guideIndex).not()) { // dont loop if index is repeated
      guideIndexLooped.add(guideIndex)
      when {
        guideIndex !in skippedIndexes && photoGuides[guideIndex].photoFile == null -> {
          nextGuideIndexFound = true
          currentGuideIndex = guideIndex
          break
        }
        else -> guideIndex = (guideIndex + 1).takeIf { it >= 0 && it < photoGuides.size } ?: 0
      }
    }

    if (nextGuideIndexFound.not()) {
      guidesCompleteEvent.value = true
    }

    return nextGuideIndexFound
  }

  fun restoreGyroscope() {
    // The value passed with the key is true only in PHOTO_GUIDE mode, so the result can differ by
    // mode.
    gyroscopeEnabled.value = preferences().get(captureMode == CaptureMode.PHOTO_GUIDE, "camera_gyroscope") as Boolean
  }
  /** The app preferences (camera_grid, camera_flash, ...). */
  fun preferences() = repository

  /** The app preferences (camera_grid, camera_flash, ...). */
  val preferences get() = repository

  /** The photo of the current capture, null before the first one. */
  val photoFile2: File?
    get() = if (::photoFile.isInitialized) photoFile else null
}
