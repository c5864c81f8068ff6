package app.databinding2

/** Copies the pin code (0) or the password confirmation (1) into the reset form. */
typealias FieldWatcher = PasswordInputListener
