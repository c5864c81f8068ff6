/*
 * A base view model keeps the screen data inside a ScreenState in a MutableStateFlow, exposed
 * read-only as state, with events in a separate flow. updateData and DispatchAction replace only
 * the state field and keep the error as it is. launch runs an action in viewModelScope through
 * error handling, toggling isLoading around it.
 */
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.ScreenState
import app.gallery.AppDelegate
import app.ui.callbacks.CallbackDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class StateViewModel(initial: Any?) : ViewModel() {
    /**
     * The initial data starts as not loading and with no error.
     */
    val stateFlow = MutableStateFlow(ScreenState(isLoading = false, error = null, state = initial))
    val state = stateFlow.asStateFlow()

    /**
     * EmitEvent sets this back to null after handling. As a StateFlow it conflates equal values in
     * a row.
     */
    val eventFlow = MutableStateFlow<Any?>(null)
    val events = eventFlow.asStateFlow()

    abstract fun onEvent(event: Any)

    fun currentData(): Any? = stateFlow.value.state

    /**
     * The block is given data read once, before update runs, and its result replaces only the
     * state field.
     */
    fun updateData(block: (Any?) -> Any?) {
        val newData = block(currentData())
        stateFlow.update { it.copy(state = newData) }
    }

    /**
     * DispatchAction hands the reducer the action's result, then the current data; by default the
     * current data is kept.
     */
    fun launch(action: suspend () -> Any?, reducer: (Any?, Any?) -> Any? = { _, data -> data }): Job {
        // The reducer { result, _ -> result } would store the action's result in place of the
        // current data. The returned Job can be used to cancel the run.
        return AppDelegate.launchWithErrorHandling(
            viewModelScope,
            CallbackDispatcher(this, 17),
            DispatchAction(this, action, reducer)
        )
    }
}
