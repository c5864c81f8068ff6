/*
 * e starts false and may be set later, while S is fixed at construction.
 */
package androidx.lifecycle

/** A scheduled camera reopen: [e] whether it was cancelled, [S] the camera's state listener. */
class d0_2(@JvmField val S: Any?) {
    @JvmField
    var e: Boolean = false
}
