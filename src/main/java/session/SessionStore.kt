/*
 * Gives the app's session store a name in this package.
 */
package session

typealias SessionStore = app.session.SessionStore
