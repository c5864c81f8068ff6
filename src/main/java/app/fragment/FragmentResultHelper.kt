/*
 * Makes results.FragmentResults usable here under the name FragmentResultHelper.
 */
package app.fragment

typealias FragmentResultHelper = results.FragmentResults
