package h5

/** The event uploader: [c] and [i] its event store. */
class i_2(@JvmField val c: Any?, @JvmField val i: Any?)
