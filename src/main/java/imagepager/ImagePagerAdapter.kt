/*
 * Feeds a ViewPager2 one FullScreenImageFragment per entry of images, building each page's
 * fragment on demand with that entry's address and its index as arguments.
 */
package imagepager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fullscreen.FullScreenImageFragment

/** One full-screen page per image address, each told its address and position. */
class ImagePagerAdapter(activity: FragmentActivity, private val images: List<String>) : FragmentStateAdapter(activity) {

    /**
     * The page count follows the list given at construction, so an empty list gives no pages.
     */
    override fun getItemCount(): Int = images.size

    override fun createFragment(position: Int): Fragment = FullScreenImageFragment().apply {
        // The fragment reads these two keys; e.g. position 2 of [a, b, c] gets EXTRA_URI c and
        // EXTRA_POSITION 2.
        arguments = bundleOf("EXTRA_URI" to images[position], "EXTRA_POSITION" to position)
    }
}
