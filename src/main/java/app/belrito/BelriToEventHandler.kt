/*
 * A single-argument event handler for the BelriTo screen. Its argument type depends on actionId:
 * an index, file, orientation, file list, boolean or event. Each branch casts the argument, so a
 * wrong type throws ClassCastException. Branches update the shared and BelriTo view models, open
 * dialogs or move to the camera through the fragment's event logger.
 */
package app.belrito

import app.base.CloseAwaitAction
import app.camera.capture.CaptureMode
import app.dialog.ConfirmDialog
import app.lambdas.ActionDirections
import dispatchers.ServiceRegistry
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.BelriTo
import com.prividex.brirorel.main.order.belrito.BelriToFragment
import java.io.File

class BelriToEventHandler(
    val fragment:BelriToFragment,
    val actionId: Int
) : (Any?) -> Unit {
    /** Set by the secondary constructor: a plain action run instead of the actionId branches. */
    private var block: ((Any?) -> Unit)? = null

    constructor(fragment: BelriToFragment, block: (Any?) -> Unit) : this(fragment, -1) {
        this.block = block
    }

    override fun invoke(p: Any?) {
        // A supplied block takes the argument and ends the call before any actionId branch.
        block?.let { return it(p) }
        when (actionId) {
            // The argument is the index of a guide. The camera opens when that guide already has a
            // photo or the set is incomplete; for example, a complete set with an empty tapped
            // guide starts the service instead.
            0 -> {
                (p as Int).let { index ->
                    if (fragment.belriToViewModel.photoGuides[index].photoFile != null ||
                        !fragment.belriToViewModel.isComplete()) {
                        fragment.sharedViewModel.run {
                            imageRequest = CaptureMode.PHOTO_GUIDE
                            // Reads selectedIndex before overwriting it, so the warning shows only
                            // if a guide was picked earlier (-1 means none).
                            fragment.belriToViewModel.warningVisible.value =
                                selectedIndex > -1
                            selectedIndex = index
                        }
                        fragment.shareWithCamera()
                        fragment.eventLogger.navigate(
                            OrientationAction(
                                fragment.orientation
                            )
                        )
                    } else { ServiceRegistry.start(fragment.requireContext(), null) }
                }
            }
            1 -> {
                // Asks for confirmation; the CloseAwaitAction receives this file and runs on
                // confirm.
                val file = p as File
                ConfirmDialog(
                    fragment.requireContext(),
                    title = fragment.getString(2131952208),
                    message = null,
                    messageOK = fragment.getString(2131952207),
                    onConfirm = CloseAwaitAction(7, fragment, file),
                    messageCancel = fragment.getString(2131951726)
                )
            }
            2 -> {
                // Stored here and read by the OrientationAction of branches 0 and 5.
                fragment.orientation = p as Float
            }
            3 -> {
                // Replaces the photo list with the preloaded files and drops failed uploads, then
                // refreshes the list and the count. The refresh comes after the list is filled, so
                // it sees the new photos.
                val preloadedImages = p as List<File>
                fragment.sharedViewModel.also { sharedViewModel ->
                    sharedViewModel.failedUploads.clear()
                    sharedViewModel.photos.clear()
                }
                fragment.sharedViewModel.also { sharedViewModel ->
                    preloadedImages.forEach { file ->
                        sharedViewModel.photos.add(BelriTo(photoFile = file))
                    }
                }
                fragment.updateAdapterItems()
                fragment.updateCountUi()
            }
            4 -> {
                (p as Boolean).let { r ->
                    if (r) {
                        // Only a true result asks to leave; confirming runs the actionId 1
                        // callback, which navigates up.
                        ConfirmDialog(
                            fragment.requireContext(),
                            message = fragment.getString(2131951876),
                            messageOK = fragment.getString(2131951750),
                            onConfirm = BelriToActionCallback(
                                fragment, 1)
                        )
                    }
                }
            }
            5 -> {
                p as Boolean
                // Marks the next capture as an additional item rather than a guide photo, then
                // opens the camera as branch 0 does.
                fragment.sharedViewModel.imageRequest =
                    CaptureMode.PHOTO_GUIDE_ADDITIONAL_ITEMS
                fragment.shareWithCamera()
                fragment.eventLogger.navigate(OrientationAction(fragment.orientation))
            }
            6 -> {
                (p as Boolean).let { r ->
                    if (r) {
                        val additionalImages = fragment.belriToViewModel.additionalImages
                        // The queue is cleared first, so it holds exactly the current additional
                        // images when the image screen opens.
                        fragment.sharedViewModel.uploadQueue.apply {
                            clear()
                            addAll(additionalImages)
                        }
                        fragment.eventLogger.navigate(ActionDirections(R.id.to_show_images))
                    }
                }
            }
            else -> {
                // Any other actionId expects a BelriToEvent and starts the service.
                when (p as BelriToEvent) {
                    BelriToEvent -> {
                        ServiceRegistry.start(fragment.requireContext(), null)
                    }
                }
            }
        }
    }
}
