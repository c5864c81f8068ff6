/*
 * Hosts the order flow. It registers a media-picker result callback, finds the nav controller for
 * the content container, inflates the navigation graph and sets it. When launched with
 * choose_photos, the picker opens at once, before the graph is set. The StoreOrderViewModel is
 * scoped to this activity through its three provider lambdas.
 */
package com.prividex.brirorel.main.order

import activityresult.ResultLauncher
import android.os.Bundle
import androidx.fragment.app.d0_2
import base.BaseActivity
import app.callbacks.DispatchingCallback
import app.ui.callbacks.CallbackDispatcher
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.R
import lifecycle.ViewModelLazy
import media.MediaPicker
import app.lambdas.EventLogger
import app.camera.capture.ActivityViewModelProvider
import results.PickerResultCallback
import app.ui.vm.StoreOrderViewModel

class OrderActivity : BaseActivity() {

    val navViewModel: StoreOrderViewModel by ViewModelLazy(
        StoreOrderViewModel::class,
        ActivityViewModelProvider(this, 1),
        ActivityViewModelProvider(this, 0),
        ActivityViewModelProvider(this, 2),
    )

    override val layoutId: Int
        get() = 2131492903

    override fun setupActivity(savedInstanceState: Bundle?) {
        // The picker has to be registered before it can be launched below
        val onSelectedImages = CallbackDispatcher(this, 24)
        // Picked media reach onSelectedImages through PickerResultCallback.
        pickMedia = registerForActivityResult(d0_2(1), PickerResultCallback(14, this, onSelectedImages)) as ResultLauncher

        navController = android.support.v4.media.session.a_2.q(this, R.id.mContent)
        val graph = navController.navInflater.inflate(2131755010)

        // The extra defaults to false, so the picker opens only when the caller asks for it.
        if (intent.getBooleanExtra("choose_photos", false)) {
            MediaPicker.launchImagePicker(pickMedia)
        }

        // The graph is set with null start arguments.
        navController.setGraph(graph, null)
    }

    /**
     * Assigned in setupActivity. Because it is lateinit, reading it before that throws.
     */
    lateinit var pickMedia: ResultLauncher

    lateinit var navController: EventLogger

    override fun onResume() {
        super.onResume()
        BriroRelApplication.appTag = OrderActivity::class.java.name
    }
}
