/*
 * Holders for a pipeline step and for the current pipeline, which is null when there is none.
 */
package O

/** A capture pipeline owner: [d] its step. */
class i_2(@JvmField val d: Any?)

/** A capture pipeline's state: [s] the current pipeline, if any. */
class d_2 {
    @JvmField
    var s: B.y0_2? = null
}
