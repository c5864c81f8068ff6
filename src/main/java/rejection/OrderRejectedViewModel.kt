package rejection

/** View model of the screen that picks the images to reject. */
typealias OrderRejectedViewModel = app.rejection.RejectionViewModel
