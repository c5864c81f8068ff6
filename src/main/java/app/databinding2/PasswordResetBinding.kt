package app.databinding2

/** The password-reset screen's binding (fragment_password_reset). */
typealias PasswordResetBinding = BaseUpdatePasswordBinding
