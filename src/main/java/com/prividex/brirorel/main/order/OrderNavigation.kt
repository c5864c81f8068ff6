/*
 * NavController helpers for leaving the order flow: one opens the completion screen, one returns
 * to the orders board or closes the hosting activity, and one opens an order's page in another
 * activity.
 */
package com.prividex.brirorel.main.order

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Order

/**
 * Ends the order flow once its photos are uploaded: the order-created screen of the order graph
 * (the "upload approved" screen of the main graph needs MainActivity).
 */
fun NavController.approvedFragment() {
    navigate(R.id.orderCompleteFragment)
}

/** Leaves the order flow for the orders board: back to it in the graph, else closes the flow. */
fun NavController.backToOrderBoard() {
    // popBackStack returns false when ordersFragment is not on the back stack; only then is the
    // activity finished.
    if (!popBackStack(R.id.ordersFragment, false)) {
        var context = this.context
        // The controller's context may be a ContextWrapper around the Activity, so it is unwrapped
        // until an Activity or a plain Context is reached; a plain Context finishes nothing.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.finish()
    }
}

/**
 * Opens the web page of the order the current screen shows (argument "order"), where its invoice
 * is; nothing happens without one.
 */
fun NavController.toInvoice() {
    // Returns without doing anything when there is no current entry, no arguments or no Order
    // under the key order.
    val order = currentBackStackEntry?.arguments?.let { BundleCompat.getParcelable(it, "order", Order::class.java) } ?: return
    // The order's url goes in as EXTRA_ORDER_URL and may be null.
    context.startActivity(Intent(context, OrderDetailsActivity::class.java).putExtra("EXTRA_ORDER_URL", order.url))
}
