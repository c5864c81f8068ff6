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
}
