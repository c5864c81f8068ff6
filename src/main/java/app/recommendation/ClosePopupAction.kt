/*
 * Supplies popup close callbacks; invoking one does nothing, whatever its kind.
 */
package app.recommendation

/**
 * A popup's close callback; [kind] selects which. Kind 1 is back on a mandatory update screen:
 * the press is consumed and nothing happens (the screen can't be left).
 */
class ClosePopupAction(val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
