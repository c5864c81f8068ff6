package app.ui.callbacks

/** The Koin module's name (ViewModelDefinitions 0) for MainActivity's notification view model. */
typealias HttpClientProvider = ui.NotificationViewModel
