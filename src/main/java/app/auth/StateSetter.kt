package app.auth

import androidx.compose.runtime.MutableState
import app.integration.IntegrationModel

// Kind 0 stores typed text of at most 4 characters; any other kind stores an integration's id.
class StateSetter constructor(val state: MutableState<String>, val kind: Int) : Function1<Any, Unit> {
    /**
     * Casts throw ClassCastException when obj doesn't match the kind.
     */
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                val text = obj as String
                // Longer text is dropped, so the state keeps its previous value.
                if (text.length <= 4) {
                    state.value = text
                }
            }
            else -> {
                val model = obj as IntegrationModel
                state.value = model.integrationId
            }
        }
    }
}
