/*
 * Hosts a Compose screen built by composeContent. Its single callback makes two navigation calls
 * in turn on the same NavController: first toRejectedOrderBoard, then backToRoot.
 */
package com.prividex.brirorel.main.order.orderpreview.rejectcompleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.composeContent

class RejectCompletedFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeContent {
        RejectCompletedContent { findNavController().toRejectedOrderBoard();findNavController().backToRoot() }
    }
}
