/*
 * An h_2 event is changed only by copying it into a g_2 builder, adding metadata, and building a
 * new event.
 */
package b5

/** A transport context: [c] its priority; [b] the same context at another priority. */
class j(@JvmField val a: String, @JvmField val c: Y4.d_2) {
    /**
     * Returns a new context with the same string; the receiver is left as it was.
     */
    fun b(priority: Y4.d_2): j = j(a, priority)
}

/** An event builder: [a] adds metadata, [b] builds. */
class g_2(private val source: h_2) {
    /**
     * The copy leaves the source event's map untouched, and a repeated name overwrites the earlier
     * value.
     */
    private val metadata = LinkedHashMap<String, String>(source.metadata)

    fun a(name: String, value: String): g_2 {
        metadata[name] = value
        return this
    }

    fun b(): h_2 = h_2(source.payload, metadata)
}

/** An event: its payload and metadata; [c] a builder from it. */
class h_2(@JvmField val payload: Any?, @JvmField val metadata: Map<String, String>) {
    fun c(): g_2 = g_2(this)
}
