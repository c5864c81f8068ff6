/*
 * A one-method callback that receives the index of the chosen list item.
 */
package selection

/** Told which list position was picked. */
interface SelectionListener {
    fun select(position: Int)
}
