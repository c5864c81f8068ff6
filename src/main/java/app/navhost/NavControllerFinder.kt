/*
 * Makes the navhost package's NavControllerFinder available under this package's name.
 */
package app.navhost

typealias NavControllerFinder = navhost.NavControllerFinder
