/*
 * Caches a draw: the first draw after a reset runs onDraw on the shared DrawDelegate while reads
 * are observed, requires that it stored a draw result, and later draws replay that result's block.
 * When observed reads change or the measure result changes, the cache is cleared and a redraw is
 * requested.
 */
package app.draw

import callbacks.IndexedCallback
import com.bumptech.glide.e_2
import invalidation.DrawInvalidation
import modifier.ModifierNode
import node.ContentDrawScope
import node.DrawNode
import node.ObserverNode
import nodes.NodeLookup
import observation.ObserverNodes
import unit.Density
import unit.LayoutDirection

class ContentDrawNode(
    val drawCache: DrawDelegate,
    var onDraw: Function1<DrawDelegate, Any?>
) : ModifierNode(), ObserverNode, DrawOwner, DrawNode {

    var drawJob: ScanFilesTask? = null

    var drawn: Boolean = false

    init {
        drawCache.owner = this
        IndexedCallback(this, 16)
    }

    /**
     * Cancels any pending drawJob and clears the flag and the stored result before invalidating,
     * so the next draw() rebuilds the result.
     */
    fun resetDraw() {
        drawJob?.cancel()
        drawn = false
        drawCache.drawResult = null
        DrawInvalidation.invalidateDraw(this)
    }

    override fun onObservedReadsChanged() { resetDraw() }

    override fun onMeasureResultChanged() { resetDraw() }

    override fun onReset() { drawJob?.cancel() }

    override fun getDensity(): Density = NodeLookup.requireLayoutNode(this).density

    override fun getSize(): Long = e_2.a0(NodeLookup.requireCoordinator(this, 128).size)

    override fun getLayoutDirection(): LayoutDirection = NodeLookup.requireLayoutNode(this).layoutDirection

    override fun draw(scope: ContentDrawScope) {
        if (!drawn) {
            // Cleared first so that the check below fails if onDraw never called defineDrawResult
            // on drawCache.
            drawCache.drawResult = null

            ObserverNodes.observeReads(this) { onDraw(drawCache) }

            checkNotNull(drawCache.drawResult) { "DrawResult not defined, did you forget to call onDraw?" }

            drawn = true
        }
        drawCache.drawResult!!.drawBlock!!(scope)
    }
}
