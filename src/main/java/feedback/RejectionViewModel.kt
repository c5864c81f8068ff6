package feedback

/** View model of the rejection feedback screen. */
typealias RejectionViewModel = app.rejection2.RejectionViewModel
