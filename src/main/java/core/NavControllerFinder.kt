/*
 * Makes navhost.NavControllerFinder reachable under this package's name.
 */
package core

typealias NavControllerFinder = navhost.NavControllerFinder
