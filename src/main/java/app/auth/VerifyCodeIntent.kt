package app.auth

/** What the verification screen asks for: check a code ([VerifyCode]) or send a new one ([ResendCode]). */
sealed interface VerifyCodeIntent

/** Asks for the verification code to be sent again. */
object ResendCode : VerifyCodeIntent

/** The screen state of [AuthIntentHandler]. */
typealias VerificationState = State
