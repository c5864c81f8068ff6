/*
 * Makes the navhost finder object reachable from the navigation package, with its name and members
 * unchanged.
 */
package navigation

typealias NavControllerFinder = navhost.NavControllerFinder
