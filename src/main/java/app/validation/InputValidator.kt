package app.validation

/**
 * Re-exports app.dispatch.Validator under the app.validation package.
 */
typealias InputValidator = app.dispatch.Validator
