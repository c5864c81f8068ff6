/*
 * Lets code in app.dispatch use launch.ActivityLaunch by its short name.
 */
package app.dispatch

typealias ActivityLaunch = launch.ActivityLaunch
