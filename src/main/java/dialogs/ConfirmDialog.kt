/*
 * Makes dialog.ConfirmDialog usable from the dialogs package under the same name.
 */
package dialogs

typealias ConfirmDialog = dialog.ConfirmDialog
