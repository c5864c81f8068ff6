/*
 * Finds a string resource by its name at run time and returns a fixed marker text when no resource
 * has that name.
 */
package com.bumptech.glide

import android.content.Context

/** Looks up app strings by resource name. */
object StringResources {
    /** The string named [name], or "STRING_NOT_FOUND" when there is none. */
    @JvmStatic
    fun getStringByName(context: Context, name: String): String {
        // getIdentifier returns 0 for an unknown name, which selects the marker.
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) "STRING_NOT_FOUND" else context.getString(id)
    }
}

/** The string named [key], or "STRING_NOT_FOUND" when there is none. */
fun Context.getStringByKey(key: String): String = StringResources.getStringByName(this, key)
