/*
 * Lets code in app.dialog use dialog.ConfirmDialog by its short name.
 */
package app.dialog

typealias ConfirmDialog = dialog.ConfirmDialog
