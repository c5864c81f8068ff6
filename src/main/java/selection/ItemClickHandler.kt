package selection

/** Handles the choice of a list entry (here the delivery time of an order). */
typealias ItemClickHandler = app.ui.callbacks.CallbackDispatcher
