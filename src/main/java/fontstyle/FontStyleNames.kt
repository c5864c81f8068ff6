package fontstyle

/** A font style (normal or italic). */
class FontStyleState(@JvmField val italic: Boolean)

/** The element transform of joinToString. */
typealias ElementTransform = Function1<Any?, CharSequence>
