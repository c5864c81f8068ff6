package features

/** The Koin module's name (ViewModelDefinitions 5) for the privacy-policy screen's view model. */
typealias TemplateFeatureViewModel = privacypolicy.PrivacyPolicyViewModel
