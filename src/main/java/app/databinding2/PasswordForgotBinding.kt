package app.databinding2

/** The forgot-password screen's binding (fragment_password_forgot). */
typealias PasswordForgotBinding = TextInputBinding
