package app.order

/** An order image (original or edit) as the preview lists it. */
typealias ImageEntity = com.prividex.brirorel.api.model.Image
