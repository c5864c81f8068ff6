/*
 * Provides the integration flow's screens as static functions that take the Composer and the
 * changed mask as plain parameters. The request screen and the single row forward to AppDelegate's
 * renderers. The select, pre-request and request-sent screens build their content inside
 * emitComposable and reach the active composer through currentComposer for the UI kit and string
 * helpers. Data flows one way only: each screen reports back through the lambdas it receives, such
 * as onBack, onIntegration, onRequest or onAction, and the caller decides which screen comes next.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.PreferencesStore
import app.gallery.AppDelegate
import app.gallery.emitComposable
import app.integration.IntegrationsState
import app.ui.TextButton
import app.ui.TitleSubtitleContent
import com.prividex.brirorel.R
import resources.StringResources
import widgets.UiKit

/**
 * The screens of the integration flow, called from compiled-style code that passes the composer
 * explicitly.
 */
object IntegrationScreens {

    /** "Request": the integrations to choose from, continue sends the request. */
    @JvmStatic
    fun IntegrationsScreen(
        state: IntegrationsState,
        onBack: () -> Unit,
        onSelect: (Any?) -> Unit,
        onContinue: () -> Unit,
        onDismissError: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = AppDelegate.renderIntegrationsScreen(state, onBack, onSelect, onContinue, onDismissError, composer, changed)

    /** One integration row; a connected one ([connected]) shows the banner and can't be chosen. */
    @JvmStatic
    fun IntegrationItem(
        name: String,
        connected: Boolean,
        selected: Boolean,
        onSelect: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = AppDelegate.renderListItem(name, connected, selected, onSelect, composer, changed)

    /**
     * "Select": the user's enabled integrations (from [preferences]); tapping one passes its id to
     * [onIntegration].
     */
    @JvmStatic
    fun SelectScreen(
        preferences: Any?,
        onBack: () -> Unit,
        onIntegration: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // A null argument, an object that is not a PreferencesStore, a missing user or no enabled
        // integrations all give an empty list, so only the top bar shows.
        val integrations = (preferences as? PreferencesStore)?.getUser()?.enabledIntegrations.orEmpty()
        // The list is read once per call, before emitting, and is not observed, so a change in
        // preferences shows only when the screen is called again.
        emitComposable(composer) {
            Column(Modifier.fillMaxSize()) {
                // The top bar's title is resolved through the current composer, and its back
                // action is the caller's onBack.
                UiKit.TopBar(StringResources.stringResource(currentComposer, R.string.integrations_screen_title), onBack, currentComposer, 0)
                Column(Modifier.padding(24.dp)) {
                    // Every row is passed as not connected and not selected, so the connected
                    // banner never appears on this screen.
                    integrations.forEach { integration ->
                        AppDelegate.renderListItem(integration.title, false, false, { onIntegration(integration.id) }, currentComposer, 0)
                        // A spacer follows every row, including the last.
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    }

    /** "PreRequest": the user has no integration yet; [onRequest] opens the request screen. */
    @JvmStatic
    fun PreRequestScreen(onBack: () -> Unit, onRequest: () -> Unit, composer: Composer, changed: Int) {
        emitComposable(composer) {
            Column(Modifier.fillMaxSize()) {
                UiKit.TopBar(StringResources.stringResource(currentComposer, R.string.integrations_screen_title), onBack, currentComposer, 0)
                // The weighted spacer takes all the remaining height, which pushes the button to
                // the bottom.
                Spacer(Modifier.weight(1f))
                // The button shows the continue label but runs onRequest.
                TextButton(
                    modifier = Modifier.padding(24.dp).fillMaxWidth(),
                    text = StringResources.stringResource(currentComposer, R.string.integrations_continue),
                    onClick = onRequest,
                )
            }
        }
    }

    /** "RequestSent": [title] in a card with a button calling [onAction]. */
    @JvmStatic
    fun RequestSentScreen(title: String, onAction: () -> Unit, composer: Composer, changed: Int) {
        emitComposable(composer) {
            // Centres the card on the padded full screen.
            Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                // The subtitle is null, and the button label reuses the continue string.
                TitleSubtitleContent(
                    title,
                    null,
                    StringResources.stringResource(currentComposer, R.string.integrations_continue),
                    onAction,
                )
            }
        }
    }
}
