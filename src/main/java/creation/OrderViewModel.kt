package creation

/** View model of the order creation screen. */
typealias OrderViewModel = order.editor.OrderViewModel
