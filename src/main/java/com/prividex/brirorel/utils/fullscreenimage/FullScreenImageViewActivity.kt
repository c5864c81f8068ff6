/*
 * Shows a list of image strings full screen in a swipeable pager. initViews hides the system bars,
 * fills the pager from the URI_LIST_DATA extra and opens it at the saved or requested page.
 * onSaveInstanceState writes the current page under the same key, so a recreated activity returns
 * to where the user was. The binding is read as a PagerBinding through the extension properties at
 * the end.
 */
package com.prividex.brirorel.utils.fullscreenimage

import android.os.Build
import android.os.Bundle
import base.BaseActivity
import app.databinding2.PagerBinding
import com.prividex.brirorel.R
import corecompat.ActivitySetup
import holders.InsetsControllerHolder
import imagepager.ImagePagerAdapter
import insets.InsetsControllerApi20
import insets.InsetsControllerApi30
import keyboard.SoftKeyboardController
import systembars.SystemBarsController
import app.work.SurfaceConfigs

class FullScreenImageViewActivity : BaseActivity() {
    override fun initViews(savedInstanceState: Bundle?) {
        ActivitySetup.prepare(this)

        // Hide the system bars so the images use the whole screen
        val currentWindow = window
        val decorView = window.decorView
        val insetsController = InsetsControllerHolder()
        val keyboardController = SoftKeyboardController(decorView)
        // WindowInsetsController exists from API 30. Older devices go through the window-based
        // controller instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerApi30(currentWindow.insetsController, keyboardController)
            controller.window = currentWindow
            insetsController.impl = controller
        } else {
            insetsController.impl = InsetsControllerApi20(currentWindow, keyboardController)
        }
        val systemBars = insetsController.impl as SystemBarsController
        systemBars.hideSystemBars()
        systemBars.setTransientBehavior()

        supportActionBar?.hide()

        // A missing extra yields an empty pager rather than a crash.
        val images = intent.getStringArrayListExtra("URI_LIST_DATA")?.toList() ?: emptyList()
        // Saved state wins over the intent. For example, a saved 3 with an intent value of 1 opens
        // page 3, and if neither is present the pager opens page 0.
        val currentPos =
            savedInstanceState?.getInt("IMAGE_FULL_SCREEN_CURRENT_POS", DEFAULT_INDEX) ?: intent.getIntExtra(
                "IMAGE_FULL_SCREEN_CURRENT_POS",
                DEFAULT_INDEX
            )
        val adapter = ImagePagerAdapter(this, images)
        binding.viewPager.adapter = adapter
        binding.viewPager.setPageTransformer(SurfaceConfigs())
        // Posting defers the jump until the pager has processed its new adapter. Passing false
        // skips the scroll animation.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(currentPos, false)
        }

        binding.button.setOnClickListener { finish() }
    }

    override fun getLayoutId() = R.layout.activity_full_screen_image_view

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("IMAGE_FULL_SCREEN_CURRENT_POS", binding.viewPager.currentItem)
    }

    /** The image pager, which show() makes visible. */
    val mViewer = Viewer()

    inner class Viewer {
        fun show() {
            binding.viewPager.visibility = android.view.View.VISIBLE
        }
    }
}

/** The pager and close button of this screen's binding (a PagerBinding). */
private val androidx.databinding.ViewDataBinding.viewPager get() = (this as PagerBinding).viewPager
/**
 * Both properties cast, so the binding behind this activity must be a PagerBinding or they throw
 * ClassCastException.
 */
private val androidx.databinding.ViewDataBinding.button get() = (this as PagerBinding).button
