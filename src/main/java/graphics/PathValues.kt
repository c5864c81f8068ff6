/*
 * One reusable array holds a path command's numbers; it starts empty.
 */
package graphics

/** The numbers of the path command being parsed, reused from one command to the next. */
class PathValues {
    @JvmField
    var values: FloatArray = FloatArray(0)
}
