/*
 * A mutable slot that stays null until a controller is assigned.
 */
package holders

/** Holds the system bars controller chosen for the running Android version. */
class InsetsControllerHolder {
    var impl: Any? = null
}
