package com.prividex.brirorel.main.order

import android.app.Activity
import android.content.ContextWrapper
import androidx.navigation.NavController
import com.prividex.brirorel.R

/** Opens the "upload approved" screen that ends the order flow. */
fun NavController.approvedFragment() {
    navigate(R.id.orderApprovedFragment)
}

/** Leaves the order flow for the orders board: back to it in the graph, else closes the flow. */
fun NavController.backToOrderBoard() {
    if (!popBackStack(R.id.ordersFragment, false)) {
        var context = this.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.finish()
    }
}

/** Opens the invoices (the account's web page) from the end of the order flow. */
fun NavController.toInvoice() {
    navigate(R.id.invoiceFragment)
}
