/*
 * The interface is sealed, so a when over both objects needs no else branch.
 */
package app.auth

/** Outcome of a verified sign-up, by the user's cookie consent: main screen or privacy policy next. */
sealed interface CookieEvent

object CookiesAcceptedEvent : CookieEvent

object CookiesDeclinedEvent : CookieEvent
