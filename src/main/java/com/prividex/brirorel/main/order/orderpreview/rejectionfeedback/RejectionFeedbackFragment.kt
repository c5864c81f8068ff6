package com.prividex.brirorel.main.order.orderpreview.rejectionfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import compose.composeScreen
import app.rejection2.RejectionFeedbackFragmentArgs
import feedback.RejectionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.navigation.NavController
import app.rejection2.ReasonsLoadError
import app.rejection2.RejectionSubmitted
import com.prividex.brirorel.api.model.Image
import common.MessageUtils

/**
 * The view model is scoped to the activity, so state held in it survives navigating between
 * screens within that activity.
 */
class RejectionFeedbackFragment : Fragment() {

    private val feedbackViewModelOwner: NavArgsLazy<RejectionFeedbackFragmentArgs> = this.navArgs()

    private val viewModelLazy: Lazy<RejectionViewModel> = this.activityViewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        composeScreen(
            viewModelLazy.value,
            { findNavController().toOrderRejectedImages(feedbackViewModelOwner.value.imageIds) },
            ::mapState
        )

    /** The navigation arguments (order id and images). */
    val args: RejectionFeedbackFragmentArgs
        get() = feedbackViewModelOwner.value

    /** Back to the image selection of the rejected order, which is the previous screen. */
    private fun NavController.toOrderRejectedImages(images: Array<Image>) {
        popBackStack()
    }

    /**
     * Handles a one-off effect of the view model: leaving (back on the first image, or reasons
     * not loaded) pops the screen, a sent rejection opens the completion screen.
     */
    private fun mapState(effect: Any?) {
        when (effect) {
            ReasonsLoadError -> findNavController().popBackStack()
            RejectionSubmitted -> MessageUtils.show(2131296937, findNavController())
        }
    }
}
