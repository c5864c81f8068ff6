/*
 * Builds the navigation action to the gallery item preview as an anonymous NavDirections.
 */
package com.prividex.brirorel.main.order.carwebintegration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prividex.brirorel.R

/** Navigation actions of the CarWeb screen. */
object CarWebIntegrationDirections {

    /** Opens the full preview of a thumbnail ([item] goes under key "item" when parcelable). */
    fun toGalleryItemPreview(item: Any?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toGalleryItemPreview
        // The Bundle is built once, when the directions are created; a null or non-Parcelable item
        // gives empty arguments, so the destination must handle a missing item.
        override val arguments: Bundle = Bundle().apply {
            (item as? android.os.Parcelable)?.let { putParcelable("item", it) }
        }
    }
}
