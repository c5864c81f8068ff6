package verificationscreen

/** The verification screen's view model (uuid and email from the sign-up). */
typealias VerificationViewModel = app.auth.AuthIntentHandler

/** The verification screen's content. */
typealias VerificationContent = app.auth.VerificationContentLambda
