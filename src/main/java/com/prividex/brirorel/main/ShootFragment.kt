/*
 * Hosts the capture screen and forwards six view model streams, two activity results and one click
 * to indexed callback objects. observeViewModel wires shootState through unlockEvent to
 * ShootFragmentLambda indices 0 to 5. The two launchers route results to
 * ShootFragmentResultCallback 0 and 1. onResume starts collectAnnouncements in viewModelScope and
 * stores the Job on the view model, and onPause cancels it, so collection runs only while the
 * fragment is resumed and each resume starts a fresh one.
 */
package com.prividex.brirorel.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.d0_2
import androidx.lifecycle.viewModelScope
import app.base.BaseFragment
import app.main.callbacks.ShootFragmentLambda
import app.main.callbacks.ShootFragmentResultCallback
import app.camera.capture.CaptureMode
import app.ui.click.CategoryClickAction
import com.prividex.brirorel.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.databinding2.CardsBinding
import kotlinx.coroutines.launch
import app.brirorel.viewmodel.ObserverWrapper
import app.ui.vm.GuideViewModel

class ShootFragment : BaseFragment<CardsBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_shoot

    var shootHelper: CaptureMode? = null

    override fun getViewModel(): GuideViewModel {
        return shootViewModel
    }

	/**
	 * Built with its no-argument constructor on first access rather than fetched from a
	 * ViewModelProvider, so this fragment object holds the only reference.
	 */
	private val shootViewModel: GuideViewModel by lazy { GuideViewModel() }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Tag crash reports with the signed-in user's id
        val user = getViewModel().userRepository.user
        // A null user or a null id gives an empty string.
        Firebase.crashlytics.setUserId(user?.id?.toString() ?: "")
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().shootState.observe(viewLifecycleOwner, ObserverWrapper(ShootFragmentLambda(this, 0)))
        getViewModel().shootTypeEvent.observe(viewLifecycleOwner, ObserverWrapper(ShootFragmentLambda(this, 1)))
        getViewModel().shootResult.observe(viewLifecycleOwner, ObserverWrapper(ShootFragmentLambda(this, 2)))
        getViewModel().guideEvent.observe(viewLifecycleOwner, ObserverWrapper(ShootFragmentLambda(this, 3)))
        getViewModel().errorEvent.observe(viewLifecycleOwner, ObserverWrapper(ShootFragmentLambda(this, 4)))
        getViewModel().unlockEvent.observe(viewLifecycleOwner, ObserverWrapper(ShootFragmentLambda(this, 5)))
    }

    override fun onPause() {
        super.onPause()
        getViewModel().job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val guideViewModel = getViewModel()
        guideViewModel.job = guideViewModel.viewModelScope.launch { guideViewModel.collectAnnouncements() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.label.setOnClickListener(CategoryClickAction(9, this, view))
    }

    /**
     * Registered in a property initializer, which runs during construction, before the fragment
     * reaches STARTED as registerForActivityResult requires.
     */
    val takePictureLauncher = registerForActivityResult(
        d0_2(4),
        ShootFragmentResultCallback(this, 0)
    )

    val pickImageLauncher = registerForActivityResult(
        d0_2(2),
        ShootFragmentResultCallback(this, 1)
    )
}
