package carweb

/** View model of the CarWeb screen. */
typealias CarWebIntegrationViewModel = app.carwebintegration.CarWebIntegrationViewModel
