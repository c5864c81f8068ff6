package databinding

/** The language screen's binding (fragment_language). */
typealias LanguageFragmentBinding = app.databinding2.ProfileBinding
