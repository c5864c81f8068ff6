package fonts

/** ResourcesCompat (getFont, getDrawable ... of a resource id). */
typealias FontResources = androidx.core.content.res.ResourcesCompat
