/*
 * Pairs one image under review with the ids of reasons picked for it.
 */
package app.rejection2

import com.prividex.brirorel.api.model.Image

data class PageItem(val image: Image, val selectedIds: List<Int>) {
    override fun toString() = "Page(image=$image, selectedIds=$selectedIds)"
}
