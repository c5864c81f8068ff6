/*
 * Wraps an AlertDialog that is built and shown in the constructor. Title and message are set only
 * when given. The positive button is always added, labelled with the platform OK text when
 * messageOK is null; the negative button is added only when a cancel label is given. The secondary
 * constructors map shorter argument lists onto the primary one. show, dismiss and isShowing all
 * act on the same dialog, so it can be reopened after it is dismissed.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog shown as soon as it is created: optional title, message, a confirm button and an
 * optional cancel button, each running its action (if any) after the dialog closes.
 */
class ConfirmDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    messageOK: String? = null,
    onConfirm: (() -> Any?)? = null,
    messageCancel: String? = null,
    onCancel: (() -> Any?)? = null,
    cancelable: Boolean = true,
) {

    private val dialog: AlertDialog = AlertDialog.Builder(context).apply {
        title?.let { setTitle(it) }
        message?.let { setMessage(it) }
        setCancelable(cancelable)
        // A null onConfirm still gives a button, which only closes the dialog.
        setPositiveButton(messageOK ?: context.getString(android.R.string.ok)) { _, _ -> onConfirm?.invoke() }
        if (messageCancel != null) {
            setNegativeButton(messageCancel) { _, _ -> onCancel?.invoke() }
        }
    }.create()

    init {
        // The dialog appears as soon as the object is created; show is needed only to reopen it.
        dialog.show()
    }

    /** Called with a single confirm button named buttonText and no action. */
    constructor(context: Context, title: String? = null, message: String?, buttonText: String?) :
        this(context, title, message, buttonText, null)

    /** Called with the message as content and a primary and secondary button. */
    constructor(
        activityContext: Context,
        content: String?,
        primaryButtonTitle: String?,
        primaryAction: (() -> Any?)?,
        secondaryButtonTitle: String?,
    ) : this(activityContext, null, content, primaryButtonTitle, primaryAction, secondaryButtonTitle)

    /** Called with a confirm button (positiveLabel) and its action (positive). */
    constructor(context: Context, title: String?, message: String?, positiveLabel: String?, positive: (() -> Any?)?) :
        this(context, title, message, positiveLabel, positive, null)

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    val isShowing: Boolean get() = dialog.isShowing
}
