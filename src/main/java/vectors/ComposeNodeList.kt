/*
 * A growable list over a raw array whose fields stay public so they can be read directly.
 */
package vectors

/** A list read through its backing array ([content]) and [size]. */
class ComposeNodeList(@JvmField var content: Array<Any?>, @JvmField var size: Int) {
    /**
     * The default list starts empty, with 16 slots.
     */
    constructor() : this(arrayOfNulls(16), 0)

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }
}
