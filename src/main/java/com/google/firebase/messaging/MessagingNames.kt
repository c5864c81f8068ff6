/*
 * Holds two small types: a callback that takes an Intent, and a holder of one mutable map.
 */
package com.google.firebase.messaging

import android.content.Intent

/** Handles a message intent. */
fun interface h_2 {
    fun a(intent: Intent)
}

/** Deduplicates requests by key: [b] the pending requests. */
class k_2 {
    /**
     * JvmField exposes b to Java as a plain field, so Java code reads it without a getter.
     */
    @JvmField
    val b: androidx.collection.ArrayMap<Any?, Any?> = androidx.collection.ArrayMap()
}
