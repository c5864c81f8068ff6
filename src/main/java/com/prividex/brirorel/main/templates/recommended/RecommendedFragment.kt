/*
 * Hosts the recommended screen as Compose content and tells the TemplateViewModel, shared at
 * activity scope, which step is showing.
 */
package com.prividex.brirorel.main.templates.recommended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.brirorel.viewmodel.TemplateViewModel
import app.compose.createComposeView
import app.recommendation.RecommendedScreen

class RecommendedFragment : Fragment() {

    private val recommendedViewModel by activityViewModels<TemplateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { RecommendedScreen(this@RecommendedFragment) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onViewCreated, so it runs each time the view is rebuilt, for example on return
        // from the back stack, not on every resume.
        recommendedViewModel.setStep(2)
    }
}
