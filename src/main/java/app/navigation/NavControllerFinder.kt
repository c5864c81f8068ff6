/*
 * Makes navhost's NavControllerFinder available under the app.navigation package name as well.
 */
package app.navigation

typealias NavControllerFinder = navhost.NavControllerFinder
