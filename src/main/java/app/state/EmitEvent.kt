/*
 * A null value does nothing. Otherwise the action runs, then the event flow goes back to null.
 */
package app.state

class EmitEvent(
    private val value: Any?,
    private val action: (Any) -> Unit,
    private val viewModel: StateViewModel
) {
    fun emit() {
        value?.let {
            action(it)
            viewModel.eventFlow.tryEmit(null)
        }
    }
}
