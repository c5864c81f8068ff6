/*
 * Holds a session's custom crash-report keys and the types that write them. KeyMap wraps a plain
 * HashMap. KeyMetadataStore writes a map for a session. RefreshCallbackHolder ties one session to
 * an atomic, markable reference to its KeyMap and to an atomic slot for a pending write.
 */
package keys

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Custom keys of a crash-report session (key to value), guarded by itself. */
class KeyMap {
    @JvmField
    val map: MutableMap<String, String> = HashMap()
}

/** Writes a session's keys ([isInternal]: the internal keys file). */
fun interface KeyMetadataStore {
    fun writeKeys(sessionId: String, keys: Map<*, *>, isInternal: Boolean)
}

/**
 * The keys of one session waiting to be written: [ref] holds the [KeyMap], marked while it has
 * unwritten changes; [state] the queued write task.
 */
class RefreshCallbackHolder(
    @JvmField val owner: session.SessionData,
    @JvmField val isInternal: Boolean
) {
    /**
     * Starts null.
     */
    @JvmField
    val state: AtomicReference<Any?> = AtomicReference(null)

    /**
     * Starts with an empty KeyMap and the mark set to false.
     */
    @JvmField
    val ref: AtomicMarkableReference<Any?> = AtomicMarkableReference(KeyMap(), false)
}
