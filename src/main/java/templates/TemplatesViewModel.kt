package templates

/** The Koin module's name (ViewModelDefinitions 4) for the language screen's view model. */
typealias TemplatesViewModel = callbacks.LanguageViewModel
