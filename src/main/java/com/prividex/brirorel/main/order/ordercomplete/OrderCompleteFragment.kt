/*
 * Ends the order flow with a confirmation screen that the back button cannot leave. On creation it
 * requests notification permission on API 33 and later and hands the answer to ScanFilesTask. It
 * also counts completed orders in preferences and asks for an in-app review at set counts. The
 * view shows a draft or order success title, based on the isDraft argument, and links to a
 * community page.
 */
package com.prividex.brirorel.main.order.ordercomplete

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import androidx.core.view.ViewCompat
import app.ui.click.ClickListener
import com.bumptech.glide.e_2
import com.prividex.brirorel.R
import com.google.android.play.core.review.ReviewManagerFactory
import app.databinding2.ButtonTextBindingBase
import tasks.ScanFilesTask
import viewmodel.ItemViewModel

class OrderCompleteFragment : BaseFragment<ButtonTextBindingBase>() {
    override val layoutId = R.layout.fragment_order_complete
    override val viewModel by viewModels<ItemViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            // Back press is consumed without leaving the screen
            override fun handleOnBackPressed() {
            }
        }
        // This is registered in onCreate, before the fragment starts, because registering later
        // throws. The lateinit field below is assigned only here.
        notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ScanFilesTask(this, 3)
        )
        // Below API 33, posting notifications needs no runtime grant, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // Обработка отзыва
        val orderCount = (viewModel.preferences.get(0, "order_count") as Int) + 1 // Увеличиваем на 1
        viewModel.preferences.put(orderCount, "order_count")

// Триггерные точки, где должен показываться диалог
        val triggerPoints = listOf(3, 10, 20)

// Проверяем наличие точки (исключаем пустые списки)
        if (triggerPoints.isNotEmpty() && triggerPoints.contains(orderCount)) {
            val reviewManager = ReviewManagerFactory.create(requireContext())
            val request = reviewManager.requestReviewFlow()
            // A failed request skips the review without any message.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                }
            }
        }

    }

    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done ends the order flow: the shoot screen hears that an order was created.
        ViewCompat.requireViewById<View>(view, R.id.order_complete_done).setOnClickListener(ClickListener(this, 22))
        binding.joinCommunity.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/")))
        }
        // A missing arguments bundle or key counts as a finished order, not a draft.
        val isDraft = arguments?.getBoolean("isDraft", false) ?: false
        val message = if (isDraft) R.string.draft_has_been_created_success else R.string.order_has_been_created_success
        binding.title.text = getString(message)
        // Passes successInfo with true only for a finished order, not for a draft.
        e_2.L(binding.successInfo, !isDraft)
    }
}
