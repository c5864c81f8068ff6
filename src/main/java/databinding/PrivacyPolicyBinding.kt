package databinding

/** The cookie consent screen's binding (activity_privacy_policy). */
typealias PrivacyPolicyBinding = app.databinding2.SettingsBindingBase
