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
import com.prividex.brirorel.api.model.Image
import app.brirorel.viewmodel.ActionRunner
import app.ui.callbacks.CallbackDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The view model belongs to this screen, built from its arguments (ActionRunner 19), so each
 * rejection starts from the images chosen for it.
 */
class RejectionFeedbackFragment : Fragment() {

    private val feedbackViewModelOwner: NavArgsLazy<RejectionFeedbackFragmentArgs> = this.navArgs()

    private val viewModelLazy: Lazy<RejectionViewModel> = this.viewModel(parameters = { ActionRunner(this, 19)() as ParametersHolder })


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
     * Handles a one-off effect of the view model (CallbackDispatcher 26): leaving (back on the
     * first image) pops the screen, a sent rejection opens the completion screen.
     */
    private fun mapState(effect: Any) = CallbackDispatcher(this, 26)(effect)
}
