/*
 * Shows one image full screen, zoomable by touch, inside a fragment. onCreateView inflates the
 * binding, then onViewCreated reads the URI and position from the arguments, shows the progress
 * bar and starts a Glide request. ImageLoadListener switches the progress, retry and error views
 * on the result, and ImageTarget puts the drawable into the image view. Both reach back through
 * binding, so the load must start only after inflation. onPause puts the view's scale back to 1f.
 */
package app.fullscreen

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.FullscreenImageBinding
import app.ui.click.CategoryClickAction
import app.view.ViewTransitions
import com.bumptech.glide.Glide
import com.prividex.brirorel.R
import touch.ImageTouchListener
import util.CallbackExecutors

class FullScreenImageFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, and the
     * listener and target read it on every result.
     */
    lateinit var binding: FullscreenImageBinding

    /**
     * A null or empty URI still goes to Glide as is; the outcome reaches the views only through
     * the listener and the target.
     */
    fun loadImage(imageUri: String?) {
        val request = Glide.with(this).`as`(Drawable::class.java).load(imageUri)
            .listener(ImageLoadListener(this@FullScreenImageFragment))
        request.into(ImageTarget(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_screen_image_view, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val tImageView = binding.mImageView
        tImageView.scale = 1f
        tImageView.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments no load starts and no click or touch listeners are set.
        if (arguments != null) {
            // Both a missing key and a null bundle give "", which is still loaded and also handed
            // to the retry action.
            val imageUri = arguments?.getString("EXTRA_URI", "") ?: ""

            // Shown before the load starts; the listener hides it on success and on failure alike.
            binding.progressBar.visibility = View.VISIBLE
            loadImage(imageUri)
            val tImageView = binding.mImageView
            // A missing position gives -1, so the name becomes "image_-1"; position 3 gives
            // "image_3".
            val transName = arguments?.getInt("EXTRA_POSITION", -1) ?: -1
            ViewTransitions.setTransitionName(tImageView, "image_$transName")

            binding.bRetry.setOnClickListener(CategoryClickAction(8, this, imageUri))
            tImageView.setOnTouchListener(ImageTouchListener(tImageView, 1))
        }
    }
}
