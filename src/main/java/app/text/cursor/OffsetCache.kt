package app.text.cursor

import app.text.layout.LayoutHelper
import app.text.layout.TextLayoutHolder

/**
 * Caches one computed horizontal position under an integer key, so repeated lookups for the same
 * offset and flags skip the layout call.
 */
class OffsetCache {
    var cachedKey = -1
    var accumulated = 0f
    val source: Any

    // Used by accumulate(): the source is a suspend function producing the deltas
    constructor(cachedKey: Int, source: FloatSuspendFunction) {
        this.cachedKey = cachedKey
        this.source = source
    }

    // Used by computeOffset(): the source is the text layout
    constructor(source: TextLayoutHolder) {
        this.source = source
    }

    /**
     * Adds the source's result for this delta to the running total; the cast fails if this
     * instance was built around a text layout.
     */
    suspend fun accumulate(delta: Float) {
        val value = (source as FloatSuspendFunction).invoke(delta)
        accumulated += value
    }

    fun computeOffset(offset: Int, trailing: Boolean, store: Boolean, horizontal: Boolean): Float {
        val text = source as TextLayoutHolder
        // Only trailing lookups test the line edges; for a non-trailing lookup atEdge stays false
        // and the layout is never queried for lines.
        val atEdge = trailing && run {
            val line = LayoutHelper.lineForOffset(text.layout, offset, trailing)
            val lineStart = text.layout.getLineStart(line)
            val lineEnd = text.lineEnd(line)
            offset == lineStart || offset == lineEnd
        }
        // Every offset has four cache slots, one per combination of the two flags
        val cacheBase = offset * 4
        val key = cacheBase + when {
            horizontal && atEdge -> 0
            horizontal -> 1
            atEdge -> 2
            else -> 3
        }
        return if (cachedKey == key) {
            accumulated
        } else {
            val result = if (horizontal) {
                text.primaryHorizontal(offset, trailing)
            } else {
                text.secondaryHorizontal(offset, trailing)
            }
            // With store false the result is returned but the cached key and value stay untouched.
            if (store) {
                cachedKey = key
                accumulated = result
            }
            result
        }
    }
}
