/*
 * Packs many unrelated zero-argument callbacks into one Function0 class, and the integer kind
 * picks the behaviour on invoke. Most kinds supply a ViewModel factory for a fragment, preferring
 * the default factory of a lazily resolved owner and falling back to the fragment's own. Other
 * kinds start or clear an image load, record each full slot of a slot-grouped container, create a
 * view model through a creator, compute a text magnifier centre, or run a list of actions.
 * Receiver and argument are untyped, so each kind must be built with the objects its branch casts
 * to, or invoke throws ClassCastException.
 */
package app.camera.capture

import androidx.collection.C_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.brirorel.viewmodel.ActionRunner
import app.order.OrderViewModel
import app.rejection2.RejectionViewModel
import checks.Preconditions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.e_2
import com.bumptech.glide.RequestManager as p_2
import com.prividex.brirorel.main.order.TemplateSelectFragment
import com.prividex.brirorel.main.order.camera.CameraFragment
import com.prividex.brirorel.main.order.carwebintegration.CarWebIntegrationFragment
import com.prividex.brirorel.main.order.ordercomplete.OrderCompleteFragment
import com.prividex.brirorel.main.order.ordercreate.OrderCreateFragment
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment
import com.prividex.brirorel.main.order.orderpreview.orderapproved.OrderApprovedFragment
import com.prividex.brirorel.main.order.orderpreview.orderrejected.OrderRejectedFragment
import com.prividex.brirorel.main.order.orderpreview.rejectionfeedback.RejectionFeedbackFragment
import com.prividex.brirorel.main.order.orderupload.OrderUploadFragment
import com.prividex.brirorel.main.order.belrito.BelriToFragment
import com.prividex.brirorel.main.order.vehicleinformation.VehicleInformationFragment
import creation.CreationArguments
import di.Qualifier
import dimensions.PackedIntSize
import factory.ViewModelCreator
import app.geometry.PackedPosition as PackedOffset
import imageloading.ImageNode
import imageloading.RequestLoadBlock
import imagetarget.ImageTarget
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import navigation.NavControllerFinder
import navhost.offsetOf
import selection.mapOffset
import app.geometry.x
import selection.FieldSelectionManager
import state.MutableState
import state.ObjectRecorder
import textfield.DragHandle

/**
 * Arity zero is passed to Lambda because invoke takes no parameters; all inputs travel in receiver
 * and argument, fixed at construction.
 */
class CaptureAction(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a kind 13 action with the creator as receiver and the model class as argument, so
     * invoke asks the creator for that class.
     */
    constructor(
        creator: ViewModelCreator,
        extras: CreationArguments,
        modelClass: Class<*>
    ) : this(13, creator, modelClass)

    override fun invoke(): Any? = when (kind) {
        // Kinds 0-3, 5, 9, 10 and 14-16 share this shape: argument must be a Lazy owner, and the
        // fragment's own factory is used only when that owner does not implement
        // HasDefaultViewModelProviderFactory.
        0 -> ownerDefaultFactory() ?: (receiver as TemplateSelectFragment).defaultViewModelProviderFactory
        1 -> ownerDefaultFactory() ?: (receiver as CameraFragment).defaultViewModelProviderFactory
        2 -> ownerDefaultFactory() ?: (receiver as CarWebIntegrationFragment).defaultViewModelProviderFactory
        3 -> ownerDefaultFactory() ?: (receiver as OrderCompleteFragment).defaultViewModelProviderFactory
        4 -> magnifierCenter()
        5 -> ownerDefaultFactory() ?: (receiver as OrderCreateFragment).defaultViewModelProviderFactory
        6 -> {
            val node = receiver as ImageNode
            val current = node.requestBuilder
            val builder = argument as RequestBuilder<*>?
            if (current == builder) {
                // Fails if a job is still stored on the node, so currentJob must be cleared before
                // this branch starts another load.
                Preconditions.checkArgument("", node.currentJob == null)
                // The load block is a suspending lambda class taking (node, builder, continuation)
                @Suppress("UNCHECKED_CAST")
                node.currentJob = (node.nodeScope() + Dispatchers.Main.immediate).launch(
                    block = RequestLoadBlock(node, builder, null) as suspend CoroutineScope.() -> Unit
                )
            }
            Unit
        }
        7 -> e_2.G(receiver as OrderPreviewFragment, argument as Qualifier?, OrderViewModel::class)
        // Clears the argument target through the receiver and returns Unit, like the other
        // side-effect kinds.
        8 -> {
            (receiver as p_2).clear(argument as ImageTarget?)
            Unit
        }
        9 -> ownerDefaultFactory() ?: (receiver as OrderApprovedFragment).defaultViewModelProviderFactory
        10 -> ownerDefaultFactory() ?: (receiver as OrderRejectedFragment).defaultViewModelProviderFactory
        11 -> {
            val set = receiver as C_2
            val elements = set.b
            val metadata = set.a
            // The final metadata word is not scanned; with fewer than two words lastIndex is
            // negative and nothing is recorded.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Skip groups in which no slot holds an element
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Every group before the last yields 8 slots and the last yields 7: group
                        // 1 with lastIndex 3 gives inv(-2) = 1, shifted to 0, so 8; group 3 gives
                        // inv(0) = -1, shifted to 1, so 7.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A slot byte below 0x80 marks a full slot
                            if ((slots and 0xffL) < 0x80L) {
                                // Group g, slot s maps to element index g*8 + s; group 2, slot 3
                                // reads elements[19].
                                val element = elements[(group shl 3) + slot]
                                (argument as ObjectRecorder).record(element)
                            }
                            // Shifting brings the next slot's byte into the low eight bits for the
                            // test above.
                            slots = slots shr 8
                        }
                        // Only the last group has fewer than 8 slots, so a short count ends the
                        // scan there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
            Unit
        }
        12 -> e_2.G(receiver as RejectionFeedbackFragment, argument as Qualifier?, RejectionViewModel::class)
        // Kind 13 comes from the secondary constructor; the stored Java class is turned into its
        // KClass for the creator.
        13 -> (receiver as ViewModelCreator).create((argument as Class<*>).kotlin)
        14 -> ownerDefaultFactory() ?: (receiver as OrderUploadFragment).defaultViewModelProviderFactory
        15 -> ownerDefaultFactory() ?: (receiver as BelriToFragment).defaultViewModelProviderFactory
        16 -> ownerDefaultFactory() ?: (receiver as VehicleInformationFragment).defaultViewModelProviderFactory
        else -> {
            (receiver as ActionRunner).run(argument as List<*>)
            Unit
        }
    }

    /** The default factory of the lazily resolved owner, if that owner provides one. */
    private fun ownerDefaultFactory(): ViewModelProvider.Factory? {
        @Suppress("UNCHECKED_CAST")
        val owner = (argument as Lazy<ViewModelStoreOwner>).value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    }

    /**
     * Centre of the magnifier for the handle being dragged, or an unspecified offset
     * when nothing is dragged or the drag is too far from the line.
     */
    private fun magnifierCenter(): Any {
        // The magnifier size is reread from state on every call, so a resize is picked up the next
        // time the centre is computed.
        val magnifierSize = ((argument as MutableState<*>).value as PackedIntSize).packedValue
        val manager = receiver as FieldSelectionManager
        val dragPosition = manager.currentDragPosition()
        // Unspecified offset: both coordinates NaN
        var center = 0x7FC000007FC00000L
        if (dragPosition != null) {
            val fieldState = manager.state
            val text = if (fieldState != null) fieldState.textDelegate.text else null
            // Empty or missing text leaves the centre unspecified.
            if (text != null && text.text.length != 0) {
                val rawOffset = when (manager.draggingHandle.value as DragHandle?) {
                    null -> null
                    // Cursor and selection start take the high 32 bits of the packed selection,
                    // selection end the low 32; a null handle leaves the centre unspecified.
                    DragHandle.Cursor, DragHandle.SelectionStart -> (manager.value().selection shr 32).toInt()
                    DragHandle.SelectionEnd -> (manager.value().selection and 0xffffffffL).toInt()
                }
                if (rawOffset != null) {
                    val layoutState = manager.state
                    val layoutProxy = layoutState?.layoutResult()
                    if (layoutProxy != null) {
                        val currentState = manager.state
                        val currentText = if (currentState != null) currentState.textDelegate.text else null
                        if (currentText != null) {
                            manager.offsetMapping.mapOffset(rawOffset)
                            // Clamps the offset into the text; for text of length 5 an offset of 9
                            // becomes 5, so lineForOffset stays in range.
                            val textOffset = rawOffset.coerceIn(0, currentText.text.length)
                            val dragX = PackedOffset.x(layoutProxy.toInnerCoordinates(dragPosition.packedValue))
                            val layout = layoutProxy.layout
                            val line = layout.lineForOffset(textOffset)
                            val lineLeft = layout.lineLeft(line)
                            val lineRight = layout.lineRight(line)
                            // Keeps the centre inside the line even for right-to-left lines where
                            // left exceeds right; with edges 10 and 200, a drag at 250 gives 200.
                            val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                            // With the upper 32 bits of the size at 100, half is 50: a drag 50
                            // past the line edge still shows the magnifier, 51 leaves it
                            // unspecified. A zero size always passes.
                            if (PackedIntSize.isSame(magnifierSize, 0L) ||
                                !(abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                            ) {
                                val paragraph = layout.paragraph
                                val lineTop = paragraph.lineTop(line)
                                // The vertical centre is the middle of the line; top 20 and bottom
                                // 60 give 40.
                                center = NavControllerFinder.offsetOf(
                                    centerX,
                                    (paragraph.lineBottom(line) - lineTop) / 2 + lineTop
                                )
                            }
                        }
                    }
                }
            }
        }
        // The packed value is wrapped so callers get an offset object whether or not a centre was
        // found.
        return PackedOffset(center)
    }
}
