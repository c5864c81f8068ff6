/*
 * Holds font variation settings and rejects any two that share a key. Equality and hash compare
 * the kept list.
 */
package app.font

import androidx.compose.ui.text.font.FontVariation.Setting as Item

class UniqueItems(
    vararg items: Item
) {
    /**
     * groupBy keeps keys in first-seen order and every group must have one element, so the list
     * keeps input order; a repeated key throws IllegalArgumentException.
     */
    val items = items.asSequence().groupBy { it.key }.flatMap { (n, list) ->
        require(list.size == 1) { "'$n' must be unique. Actual [ [${list.joinToString()}]" }
        list
    }.toMutableList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueItems) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int = items.hashCode()
}
