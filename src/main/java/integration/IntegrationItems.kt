/*
 * Renders the integrations list and re-runs its composables when Compose restarts them.
 * IntegrationItems is the content lambda: it walks state.integrations in order and emits one list
 * item per entry through AppDelegate.renderListItem. ListItemRestart and ScreenRestart keep the
 * arguments of one call and replay them to the same AppDelegate function.
 */
package integration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gallery.AppDelegate
import app.gallery.emitComposable
import app.integration.IntegrationsState

/**
 * The integrations list inside the screen's animated content ([kind] 2): one row per integration;
 * a connected one shows the banner and can't be chosen, the chosen one shows the selected marker,
 * and tapping a row reports it to [onItemClick].
 */
class IntegrationItems(
    @JvmField val kind: Int,
    @JvmField val state: IntegrationsState,
    @JvmField val onItemClick: (Any?) -> Unit
) : Function4<Any?, Any?, Composer, Int, Unit> {
    /**
     * scope, phase and changed are not read; the whole list is emitted on every call.
     */
    override fun invoke(scope: Any?, phase: Any?, composer: Composer, changed: Int) {
        emitComposable(composer) {
            Column {
                // A row is marked selected only when its id equals state.selectedId; with
                // selectedId 3, only the row of id 3 is marked. A click passes the whole item, not
                // its id.
                state.integrations.forEach { item ->
                    AppDelegate.renderListItem(
                        item.name,
                        item.isConnected,
                        item.id == state.selectedId,
                        { onItemClick(item) },
                        currentComposer,
                        0
                    )
                    // Follows every row, the last one included, so the column ends with an 8 dp
                    // gap.
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

/** Restart block of [AppDelegate.renderListItem]. */
class ListItemRestart(
    private val label: String,
    private val hasPayloadBanner: Boolean,
    private val showPayloadPlaceholder: Boolean,
    private val onSelect: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // force is ignored. The stored flags get their lowest bit set, so 6 becomes 7 and 7 stays
        // 7.
        AppDelegate.renderListItem(label, hasPayloadBanner, showPayloadPlaceholder, onSelect, composer, changed or 1)
    }
}

/** Restart block of [AppDelegate.renderIntegrationsScreen]. */
class ScreenRestart(
    private val state: IntegrationsState,
    private val onBackClick: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val onContinueClick: () -> Unit,
    private val onErrorDismiss: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Replays the screen call with the same state and callbacks it was first given, setting
        // the same lowest bit.
        AppDelegate.renderIntegrationsScreen(state, onBackClick, onItemClick, onContinueClick, onErrorDismiss, composer, changed or 1)
    }
}
