/*
 * Binds a camera screen's controls to a CameraViewModel through Android data binding: setting the
 * view model marks the binding dirty, executeBindings reads the model's five LiveData values and
 * pushes them into the toggles, labels, grid and gyroscope views, and button clicks come back
 * through handleClick. All pending work is kept in the one mDirtyFlags bit mask: bits 1, 2, 4, 8
 * and 16 stand for the lightning, canAddPhoto, gyroscope, grid and flash LiveData, 0x20 for a new
 * view model and 0x40 for a full rebind. Click handlers write a preference first and then copy the
 * stored value into the matching LiveData, whose change marks its bit dirty again once
 * executeBindings has registered it.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.BindingCallback
import callback.BindingClickListener
import app.camera.CameraViewModel
import app.camera.capture.CaptureMode
import com.bumptech.glide.e_2
import com.prividex.brirorel.api.model.User
import com.prividex.brirorel.main.order.camera.RectOverlay
import kotlinx.coroutines.launch
import settings.FlashMode

/**
 * The constructor hands the base class views taken from fixed slots of the bindings array, so each
 * slot index must match the view type at that position; a slot holding another type makes the cast
 * throw ClassCastException.
 */
class CameraControlsBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
): CameraControlsBindingBase(component, view, bindings[28] as View?, bindings[33] as Group?, bindings[13] as ImageButton?, bindings[0] as ConstraintLayout?, bindings[22] as ConstraintLayout?, bindings[16] as ConstraintLayout?, bindings[42] as ConstraintLayout?, bindings[21] as ConstraintLayout?, bindings[40] as ConstraintLayout?, bindings[29] as LinearLayout?, bindings[11] as AppCompatButton?, bindings[52] as FrameLayout?, bindings[9] as ImageButton?, bindings[4] as ImageButton?, bindings[2] as ImageButton?, bindings[7] as ImageButton?, bindings[1] as AppCompatImageView?, bindings[51] as AppCompatImageView?, bindings[49] as AppCompatImageView?, bindings[50] as AppCompatImageView?, bindings[25] as LinearLayout?, bindings[24] as LinearLayout?, bindings[23] as LinearLayout?, bindings[30] as LinearLayoutCompat?, bindings[6] as LinearLayout?, bindings[39] as LinearLayoutCompat?, bindings[32] as ImageView?, bindings[27] as RectOverlay?, bindings[14] as TextView?, bindings[12] as AppCompatButton?, bindings[10] as TextView?, bindings[5] as TextView?, bindings[3] as TextView?, bindings[41] as AppCompatTextView?, bindings[31] as AppCompatTextView?, bindings[8] as TextView?, bindings[15] as TextView?, bindings[55] as AppCompatImageView?, bindings[53] as AppCompatImageView?, bindings[54] as AppCompatImageView?, bindings[46] as AppCompatImageView?, bindings[45] as AppCompatImageView?, bindings[44] as AppCompatImageView?, bindings[43] as AppCompatImageView?, bindings[26] as PreviewView?, bindings[48] as View?, bindings[47] as View?),
        BindingCallback {
    // Starts with every bit set, but the init block's invalidateAll call replaces it with 0x40
    // before any binding runs; every read and write of it happens under synchronized(this).
    var mDirtyFlags = -1L

    // views
    /**
     * The shutter (binding 13, an ImageButton). The base class calls it flashButton and gives the
     * name captureButton to binding 11, which this layout uses as completeButton.
     */
    val captureButton: ImageButton
        get() = flashButton

    /** The photo guide's image to shoot now, over the live preview (binding 35). */
    val displayOverlay = bindings[35] as ImageView

    /** The photo just taken, shown while it moves into the full-screen preview (binding 36). */
    val previewOverlay = bindings[36] as ImageView
    // The four grid lines come from slots 17 to 20 and are updated together with gridLayout
    // whenever the grid bit (8) or a rebind bit is dirty.
    val gridLine1: View
    val gridLine2: View
    val gridLine3: View
    val gridLine4: View

    // listeners
    val finishCaptureListener: BindingClickListener
    val guidesCompleteListener: BindingClickListener
    val lightningListener: BindingClickListener
    val skipGuideListener: BindingClickListener
    val startCaptureListener: BindingClickListener
    val gyroscopeListener: BindingClickListener
    val flashListener: BindingClickListener
    val navigateListener: BindingClickListener
    val gridListener: BindingClickListener
    val dismissListener: BindingClickListener

    // Clears the tags on the bound views and sets the root tag, then builds the listeners before
    // invalidateAll, since the first executeBindings pass attaches them to the buttons.
    init {
        captureButton.setTag(null)
        rootLayout.setTag(null)
        gridLayout.setTag(null)
        gyroscopeLayout.setTag(null)
        completeButton.setTag(null)
        gridToggle.setTag(null)
        flashToggle.setTag(null)
        lightningToggle.setTag(null)
        gyroscopeToggle.setTag(null)
        dismissButton.setTag(null)
        gyroscopeContainer.setTag(null)
        gridLine1 = bindings[17] as View
        gridLine1.setTag(null)
        gridLine2 = bindings[18] as View
        gridLine2.setTag(null)
        gridLine3 = bindings[19] as View
        gridLine3.setTag(null)
        gridLine4 = bindings[20] as View
        gridLine4.setTag(null)
        navigateText.setTag(null)
        skipButton.setTag(null)
        gridText.setTag(null)
        flashText.setTag(null)
        lightningText.setTag(null)
        gyroscopeText.setTag(null)
        finishText.setTag(null)
        setRootTag(view)
        // These ids must stay in step with the cases in handleClick; an id with no case makes the
        // click do nothing.
        finishCaptureListener = BindingClickListener(this, 10)
        guidesCompleteListener = BindingClickListener(this, 6)
        lightningListener = BindingClickListener(this, 2)
        skipGuideListener = BindingClickListener(this, 7)
        startCaptureListener = BindingClickListener(this, 8)
        gyroscopeListener = BindingClickListener(this, 4)
        flashListener = BindingClickListener(this, 3)
        navigateListener = BindingClickListener(this, 9)
        gridListener = BindingClickListener(this, 5)
        dismissListener = BindingClickListener(this, 1)
        invalidateAll()
    }

    // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings (0
    // lightning through 4 flash mode), so the two must use the same numbering; any other slot
    // returns false.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLightningEnabled(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeCanAddPhoto(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeGyroscopeEnabled(`object` as MutableLiveData<*>?, fieldId)

            3 -> return onChangeGridEnabled(`object` as MutableLiveData<*>?, fieldId)

            4 -> return onChangeFlashMode(`object` as MutableLiveData<*>?, fieldId)

        }
        return false
    }

    // Only fieldId 0 counts as a change; returning true lets the library schedule a rebind, false
    // leaves the binding as it is.
    private fun onChangeLightningEnabled(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeCanAddPhoto(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeGyroscopeEnabled(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeGridEnabled(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeFlashMode(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    /*
     * Dispatches the generated click callbacks by their callback id.
     */
    override fun handleClick(index: Int) {
        // Every case does nothing when viewModel is null, because each one reaches the model
        // through a safe call.
        when (index) {
            1 -> viewModel?.dismissEvent?.setValue(true)
            // Flips the stored "camera_lightning" flag (missing reads as false, so the first tap
            // stores true) and reads it back, so the LiveData always holds what was saved.
            2 -> {
                viewModel?.let {
                    it.preferences.put(
                            !(it.preferences.get(false, "camera_lightning") as Boolean),
                            "camera_lightning"
                    )
                    it.lightningEnabled.setValue(
                            it.preferences.get(false, "camera_lightning") as Boolean
                    )
                }
            }
            // loadingEvent is set before the mode changes; the mode cycles Auto to On to Off to
            // Auto, and a null current mode also goes to Auto, with the enum name saved under
            // "camera_flash".
            3 -> {
                viewModel?.let {
                    it.loadingEvent.value = true
                    var next = when (it.flashMode.value) {
                        FlashMode.Auto -> FlashMode.On
                        FlashMode.On -> FlashMode.Off
                        else -> FlashMode.Auto
                    }!!
                    it.preferences.put(next.name, "camera_flash")
                    it.flashMode.value = next
                }
            }
            // The gyroscope toggles only when user.belriToUnlocked is true; otherwise the tap only
            // sets gyroscopeAvailable to true and leaves the preference as it is.
            4 -> {
                viewModel?.let {
                    if (it.user.belriToUnlocked) {
                        it.preferences.put(
                                !(it.preferences.get(false, "camera_gyroscope") as Boolean),
                                "camera_gyroscope"
                        )
                        var enabled = it.preferences.get(false, "camera_gyroscope") as Boolean
                        it.gyroscopeEnabled.value = enabled
                        // Turning the gyroscope on turns the grid off in both the preference and
                        // the LiveData, so the two are never on together after a tap.
                        if (enabled) {
                            it.preferences.put(false, "camera_grid")
                            it.gridEnabled.value = false
                        }
                    } else {
                        it.gyroscopeAvailable.value = true
                    }
                }
            }
            // Same toggle as the gyroscope in reverse: turning the grid on stores false for
            // "camera_gyroscope" and clears gyroscopeEnabled.
            5 -> {
                viewModel?.let {
                    it.preferences.put(
                            !(it.preferences.get(false, "camera_grid") as Boolean),
                            "camera_grid"
                    )
                    val enabled = it.preferences.get(false, "camera_grid") as Boolean
                    it.gridEnabled.value = enabled
                    if (enabled) {
                        it.preferences.put(false, "camera_gyroscope")
                        it.gyroscopeEnabled.value = false
                    }
                }
            }
            6 -> viewModel?.guidesCompleteEvent?.setValue(true)
            // The current guide is marked skipped before selectNextEmptyGuide runs, so that call
            // can see it as taken; unusedEvent fires only when it returns true.
            7 -> {
                viewModel?.let {
                    it.skippedIndexes.add(it.currentGuideIndex)
                    if (it.selectNextEmptyGuide()) {
                        it.unusedEvent.value = true
                    }
                }
            }
            8 -> viewModel?.startCapture()
            // The photo file is read before the coroutine starts, and the delete is launched
            // without waiting, so navigateEvent is set before the file is gone.
            9 -> {
                viewModel?.let {
                    val file = it.photoFile2
                    it.viewModelScope.launch {
                        file?.delete()
                    }
                    it.navigateEvent.value = true
                }
            }
            10 -> viewModel?.let { it.finishCapture() }
        }
    }

    // The flags are copied and reset under the lock, so a LiveData change that arrives while views
    // are being updated sets its bit again and is handled by a later pass instead of being lost.
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val cameraViewModel = viewModel
        var bannerGuideAlpha = 0.0f
        var isBelriTo = false
        var userLightningEnabled = false
        var gyroscopeEnabled = false
        var displayResource = 0
        var gyroscopeEnabledObject: Boolean? = null
        var gridEnabled = false
        var userCanAddPhotoObject: Boolean? = null
        var gridEnabledObject: Boolean? = null
        // 0x7f covers all five LiveData bits plus 0x20 and 0x40, so nothing is computed when only
        // bits outside it are set.
        if (dirtyFlags and 0x7fL != 0L) {
            // Runs for a new view model (0x20) or a full rebind (0x40); with a null model or user,
            // belriToUnlocked is false, so the gyroscope container gets alpha 0.3 and isBelriTo
            // stays false.
            if (dirtyFlags and 0x60L != 0L) {
                var user: User? = null
                var captureMode: CaptureMode? = null
                if (cameraViewModel != null) {
                    user = cameraViewModel.user
                    captureMode = cameraViewModel.captureMode
                }
                val userBelriToUnlocked = user?.belriToUnlocked ?: false
                if (dirtyFlags and 0x60L != 0L) {
                    dirtyFlags = dirtyFlags or if (userBelriToUnlocked) 0x100L else 0x80L
                }
                isBelriTo = captureMode == CaptureMode.PHOTO_GUIDE
                bannerGuideAlpha = if (userBelriToUnlocked) 1.000000f else 0.300000f
            }
            // Each mask is the field's own bit plus 0x60, for example 0x61 = 0x40 | 0x20 | 0x01,
            // so lightning is re-read when its LiveData changes, when the view model changes or on
            // a full rebind.
            if (dirtyFlags and 0x61L != 0L) {
                val lightningLiveData: LiveData<*>? = cameraViewModel?.lightningEnabled
                // Registering in slot 0 keeps this LiveData watched through onFieldChange; passing
                // null when the model is null removes the earlier registration.
                updateLiveDataRegistration(0, lightningLiveData)
                // safeUnbox turns a null value into false, so a LiveData that is missing or has no
                // value shows lightning as off.
                userLightningEnabled = ViewDataBinding.safeUnbox(lightningLiveData?.value as Boolean?)
            }
            if (dirtyFlags and 0x62L != 0L) {
                val canAddPhotoLiveData: LiveData<*>? = cameraViewModel?.canAddPhoto
                updateLiveDataRegistration(1, canAddPhotoLiveData)
                userCanAddPhotoObject = canAddPhotoLiveData?.value as Boolean?
            }
            if (dirtyFlags and 0x64L != 0L) {
                val gyroscopeLiveData: LiveData<*>? = cameraViewModel?.gyroscopeEnabled
                updateLiveDataRegistration(2, gyroscopeLiveData)
                gyroscopeEnabledObject = gyroscopeLiveData?.value as Boolean?
                gyroscopeEnabled = ViewDataBinding.safeUnbox(gyroscopeEnabledObject)
            }
            if (dirtyFlags and 0x68L != 0L) {
                val gridLiveData: LiveData<*>? = cameraViewModel?.gridEnabled
                updateLiveDataRegistration(3, gridLiveData)
                gridEnabledObject = gridLiveData?.value as Boolean?
                gridEnabled = ViewDataBinding.safeUnbox(gridEnabledObject)
            }
            if (dirtyFlags and 0x70L != 0L) {
                val flashModeLiveData: LiveData<*>? = cameraViewModel?.flashMode
                updateLiveDataRegistration(4, flashModeLiveData)
                // With a null flash mode, displayResource keeps its starting value of 0.
                val flashMode = flashModeLiveData?.value as FlashMode?
                displayResource = flashMode?.displayResource ?: 0
            }
        }
        // Listeners are attached only on a full rebind (0x40), which the init block requests once;
        // a change of view model does not re-attach them, because the listeners call viewModel at
        // click time.
        if (dirtyFlags and 0x40L != 0L) {
            captureButton.setOnClickListener(startCaptureListener)
            completeButton.setOnClickListener(guidesCompleteListener)
            gridToggle.setOnClickListener(gridListener)
            flashToggle.setOnClickListener(flashListener)
            lightningToggle.setOnClickListener(lightningListener)
            gyroscopeToggle.setOnClickListener(gyroscopeListener)
            dismissButton.setOnClickListener(dismissListener)
            navigateText.setOnClickListener(navigateListener)
            skipButton.setOnClickListener(skipGuideListener)
            finishText.setOnClickListener(finishCaptureListener)
        }
        // The grid views get the nullable Boolean, while gridText gets the unboxed value, where
        // null becomes false.
        if (dirtyFlags and 0x68L != 0L) {
            e_2.L(gridLayout, gridEnabledObject)
            e_2.L(gridLine1, gridEnabledObject)
            e_2.L(gridLine2, gridEnabledObject)
            e_2.L(gridLine3, gridEnabledObject)
            e_2.L(gridLine4, gridEnabledObject)
            e_2.U(gridText, gridEnabled)
        }
        if (dirtyFlags and 0x64L != 0L) {
            e_2.L(gyroscopeLayout, gyroscopeEnabledObject)
            e_2.U(gyroscopeText, gyroscopeEnabled)
        }
        if (dirtyFlags and 0x62L != 0L) {
            e_2.L(completeButton, userCanAddPhotoObject)
        }
        if (dirtyFlags and 0x60L != 0L) {
            // The alpha is applied only when the build SDK reported by the library is 11 or
            // higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                gyroscopeContainer.setAlpha(bannerGuideAlpha)
            }
            e_2.L(skipButton, isBelriTo)
        }
        if (dirtyFlags and 0x70L != 0L) {
            flashText.setText(displayResource)
        }
        if (dirtyFlags and 0x61L != 0L) {
            e_2.U(lightningText, userLightningEnabled)
        }
    }

    // True when any bit is set, including bits the next executeBindings would not act on.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Only 0x40 is set, but every mask in executeBindings includes 0x40, so the next pass re-reads
    // every LiveData and attaches the listeners.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    // Only variable id 20 is accepted; it replaces viewModel, marks bit 0x20 and asks for a
    // rebind, while any other id returns false and changes nothing.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            viewModel = variable as CameraViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
            return variableSet

        }
        variableSet = false
        return variableSet
    }

    // The map holds view ids for slots 22 through 55; the slots below 22 are the views bound in
    // this class and in the base constructor.
    companion object {
        // View ids mapped to their binding indexes
        @JvmField
        val sViewablemView = SparseIntArray()
        init {
            sViewablemView.put(2131296532, 22)
            sViewablemView.put(2131296798, 23)
            sViewablemView.put(2131296797, 24)
            sViewablemView.put(2131296796, 25)
            sViewablemView.put(2131297271, 26)
            sViewablemView.put(2131297003, 27)
            sViewablemView.put(2131296418, 28)
            sViewablemView.put(2131296543, 29)
            sViewablemView.put(2131296800, 30)
            sViewablemView.put(2131297165, 31)
            sViewablemView.put(2131296992, 32)
            sViewablemView.put(2131296424, 33)
            sViewablemView.put(2131296419, 34)
            sViewablemView.put(2131297256, 35)
            sViewablemView.put(2131297257, 36)
            sViewablemView.put(2131296694, 37)
            sViewablemView.put(2131296695, 38)
            sViewablemView.put(2131296802, 39)
            sViewablemView.put(2131296535, 40)
            sViewablemView.put(2131297161, 41)
            sViewablemView.put(2131296533, 42)
            sViewablemView.put(2131297266, 43)
            sViewablemView.put(2131297265, 44)
            sViewablemView.put(2131297264, 45)
            sViewablemView.put(2131297263, 46)
            sViewablemView.put(2131297268, 47)
            sViewablemView.put(2131297267, 48)
            sViewablemView.put(2131296718, 49)
            sViewablemView.put(2131296741, 50)
            sViewablemView.put(2131296716, 51)
            sViewablemView.put(2131296667, 52)
            sViewablemView.put(2131297261, 53)
            sViewablemView.put(2131297262, 54)
            sViewablemView.put(2131297260, 55)
        }
    }

    // mapBindings fills an array of 56 slots, which must be at least as long as the highest index
    // the primary constructor reads, 55.
    constructor(view: View, component: DataBindingComponent?) :this(component, view, ViewDataBinding.mapBindings(component, view, 56, null, sViewablemView))

}
