package androidx.collection

/**
 * An object set's storage (ScatterSet): [a] the control metadata, one Long per group of 8 slots
 * plus a sentinel word, and [b] the elements by slot.
 */
class C_2(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)
