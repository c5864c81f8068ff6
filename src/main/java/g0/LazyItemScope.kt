package g0

/** The scope of a lazy list item (Compose foundation). */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
