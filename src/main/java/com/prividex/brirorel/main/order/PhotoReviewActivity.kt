/*
 * Shows up to two images passed as File extras, one under image_file and one under
 * image_photo_guide_file, each with its own overlay and caption, and wires the retake and accept
 * buttons. Each group is made visible when its file is present and hidden when its key is absent.
 * Both buttons hand off to PhotoReviewClick, each with its own selector.
 */
package com.prividex.brirorel.main.order

import android.os.Build
import android.os.Bundle
import android.view.View
import base.BaseActivity
import app.databinding2.ViewBindingBase2
import com.bumptech.glide.Glide
import com.prividex.brirorel.BriroRelApplication
import orderui.PhotoReviewClick
import transform.FitTransformation
import transform.ScaleStrategy
import java.io.File

class PhotoReviewActivity : BaseActivity() {

    override val layoutId: Int
        get() = 2131492900

    override fun setupActivity(savedInstanceState: Bundle?) {
        // If the key exists but holds no File, photoFile is null. The three views then keep
        // whatever visibility the layout gives them, since this code neither shows nor hides them.
        if (intent?.extras?.containsKey("image_file") == true) {
            val photoFile = intent?.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("image_file", File::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getSerializable("image_file") as? File
                }
            }

            // Glide loads asynchronously, so the views become visible straight away, before the
            // image has arrived.
            photoFile?.let { file ->
                Glide.with((binding as ViewBindingBase2).reviewImage)
                    .load(file)
                    .scaleOnlyTransform(ScaleStrategy.fit, FitTransformation(), true)
                    .into((binding as ViewBindingBase2).reviewImage)

                (binding as ViewBindingBase2).reviewImage.visibility = View.VISIBLE
                (binding as ViewBindingBase2).reviewOverlay.visibility = View.VISIBLE
                (binding as ViewBindingBase2).reviewCaption.visibility = View.VISIBLE
            }
        } else {
            (binding as ViewBindingBase2).reviewImage.visibility = View.GONE
            (binding as ViewBindingBase2).reviewOverlay.visibility = View.GONE
            (binding as ViewBindingBase2).reviewCaption.visibility = View.GONE
        }

        // The second image follows the same three cases as the first, independently. Either group,
        // both or neither may show.
        if (intent?.extras?.containsKey("image_photo_guide_file") == true) {
            val photoFile = intent?.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("image_photo_guide_file", File::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getSerializable("image_photo_guide_file") as? File
                }
            }

            // Uses the same fit transformation as the first image, applied to the second set of
            // views.
            photoFile?.let { file ->
                Glide.with((binding as ViewBindingBase2).guideImage)
                    .load(file)
                    .scaleOnlyTransform(ScaleStrategy.fit, FitTransformation(), true)
                    .into((binding as ViewBindingBase2).guideImage)

                (binding as ViewBindingBase2).guideImage.visibility = View.VISIBLE
                (binding as ViewBindingBase2).guideOverlay.visibility = View.VISIBLE
                (binding as ViewBindingBase2).guideCaption.visibility = View.VISIBLE
            }
        } else {
            (binding as ViewBindingBase2).guideImage.visibility = View.GONE
            (binding as ViewBindingBase2).guideOverlay.visibility = View.GONE
            (binding as ViewBindingBase2).guideCaption.visibility = View.GONE
        }

        (binding as ViewBindingBase2).retakeButton.setOnClickListener(PhotoReviewClick(this, 0))

        (binding as ViewBindingBase2).acceptButton.setOnClickListener(PhotoReviewClick(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Records this activity's class name as the application's current tag.
        BriroRelApplication.appTag = PhotoReviewActivity::class.java.name
    }
}
