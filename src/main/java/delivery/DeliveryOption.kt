/*
 * Lists the three delivery times of an order; each pairs the key sent to the server with a string
 * resource id for its label.
 */
package delivery

import com.prividex.brirorel.R

/**
 * Delivery time of an order: [key] is the value sent to the server, [text] the label shown in the
 * delivery time list (listed in enum order).
 */
enum class DeliveryOption(val key: String, val text: Int) {
    THREE_HOURS("three_hours", R.string.delivery_option_three_hours),
    TWELVE_HOURS("twelve_hours", R.string.delivery_option_twelve_hours),
    /**
     * The only option for which isNextDay is true.
     */
    NEXT_DAY("next_day", R.string.delivery_option_next_day),
    ;

    /** Whether this is the standard next-day delivery (no warning needed). */
    val isNextDay: Boolean
        get() = this == NEXT_DAY
}
