package app.util

import android.content.Context
import app.gallery.getLocalizedString as localized

/** The app string named [key] (a server message key), else [defaultMessage]. */
fun Context.getLocalizedString(key: String?, defaultMessage: String): String =
    if (key == null) defaultMessage else key.localized(this, defaultMessage)
