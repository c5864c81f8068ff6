/*
 * Gives key.KeyCodes the name KeyValues inside app.input.
 */
package app.input

typealias KeyValues = key.KeyCodes
