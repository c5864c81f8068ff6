/*
 * Caches one composable lambda per item object in an insertion-ordered map keyed by that object.
 * getOrCreate reuses a stored entry while its key and content type still match and otherwise
 * replaces it; restoreValue gives an object's content type from the cache or, failing that, from
 * the item provider.
 */
package app.compose

import app.ui.animation.ItemProviderLambda
import composition.CachedComposable
import content.ContentLambda
import state.ContentStateHolder

class ComposableLambdaCache(val compositionContext: ContentStateHolder, val slotsProvider: ItemProviderLambda) {
    val entries: LinkedHashMap<Any?, Entry> = LinkedHashMap()
    fun getOrCreate(key: Int, obj: Any?, value: Any?): Function2<*, *, *> {
        val entry = entries[obj]
        // A changed key or content type counts as a new item, so the old entry is overwritten
        // under the same obj.
        if (entry == null || entry.key != key || entry.contentType != value) {
            val e = Entry(this, key, obj, value).also { entries[obj] = it }
            return e.lambda ?: CachedComposable(
                true,
                1403994769,
                ContentLambda(7, this, e)
            ).also { e.lambda = it }
        }
        return entry.lambda ?: CachedComposable(
            true,
            1403994769,
            ContentLambda(7, entry.factory, entry)
        ).also { entry.lambda = it }
    }

    fun restoreValue(obj: Any?): Any? {
        return obj?.let { previousObject ->
            val entry = entries[previousObject]
            if (entry != null) entry.contentType else run {
                val slots = slotsProvider.invoke() as ItemProvider
                // An index of -1 means the provider does not hold the object, so null is returned.
                val index = slots.getIndex(previousObject)
                if (index != -1) slots.getContentType(index) else null
            }
        }
    }
}
