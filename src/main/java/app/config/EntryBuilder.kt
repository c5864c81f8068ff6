/*
 * Holds key/value entries in a HashMap; a repeated key replaces its earlier value.
 */
package app.config

/** Stand-in for a library builder of key/value entries (MultiAdapter kind 8 copies [entries]). */
class EntryBuilder {
    @JvmField
    val entries: MutableMap<Any?, Any?> = HashMap()
}
