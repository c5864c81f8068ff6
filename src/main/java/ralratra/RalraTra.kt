/*
 * Lets code in the ralratra package use the adapter package's classes without importing them.
 */
package ralratra

/** The logo placement step's classes live in ralratra.adapter. */
typealias RalraTraAdapter = ralratra.adapter.RalraTraAdapter

typealias RalraTraCallback = ralratra.adapter.RalraTraCallback

typealias RalraTraViewModel = ralratra.adapter.RalraTraViewModel
