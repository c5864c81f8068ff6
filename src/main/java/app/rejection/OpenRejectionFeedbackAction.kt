/*
 * Navigation directions that carry an order id and an image array. Each read of arguments builds a
 * fresh Bundle under the keys "orderId" and "images". Equality and hashing use array contents, not
 * references.
 */
package app.rejection

import android.os.Bundle
import app.lambdas.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Image

/**
 * Navigation action that opens the rejection feedback with an order id and its images.
 */
class OpenRejectionFeedbackAction(
    val orderId: Int,
    val images: Array<@JvmSuppressWildcards Image>
) : NavDirections {

    override val arguments: Bundle
        get() {
            // A new Bundle on every access means changes a caller makes to one result never reach
            // later reads.
            val result = Bundle()
            result.putInt("orderId", orderId)
            result.putParcelableArray("images", images)
            return result
        }

    override val actionId = R.id.open_rejection_feedback

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is OpenRejectionFeedbackAction -> return false
        }
        if (orderId != other.orderId) return false
        // contentEquals is needed because == on arrays compares identity, so equal images in two
        // separate arrays would otherwise differ.
        if (!images.contentEquals(other.images)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + images.contentHashCode()
        return result
    }

    override fun toString() =
        "OpenRejectionFeedback(orderId=$orderId, images=${images.contentToString()})"
}
