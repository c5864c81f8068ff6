/*
 * Re-exports navhost.NavControllerFinder under app.ui.nav.
 */
package app.ui.nav

typealias NavControllerFinder = navhost.NavControllerFinder
