package preview

/** The order preview screen's view model. */
typealias OrderPreviewViewModel = app.order.OrderViewModel
