/*
 * Gives package auth the short name CookieEvent for app.auth.CookieEvent.
 */
package auth

typealias CookieEvent = app.auth.CookieEvent
