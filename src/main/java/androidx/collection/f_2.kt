package androidx.collection

/** ArrayMap. */
typealias f_2<K, V> = ArrayMap<K, V>
