/*
 * Draws the update screen. UpdateAppScreen runs the fragment's composable body at the current
 * composer. UpdateAppContent lays out a title, a message chosen by state, an update button and,
 * only for an optional update, a button that dismisses. Both buttons only call the callbacks they
 * are given, so opening the store and going back stay with the caller.
 */
package app.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screens.ComposeLambda
import com.prividex.brirorel.R
import com.prividex.brirorel.main.update.UpdateAppFragment
import com.prividex.brirorel.main.update.UpdateAppState

/**
 * The app update screen of [fragment], as its compiled body (ComposeLambda case 0) draws it: back
 * does nothing while the update is mandatory; an optional one can be skipped.
 */
@Composable
fun UpdateAppScreen(fragment: UpdateAppFragment) {
    // The lambda's case 0 is the update screen body, and 0 is the changed mask.
    ComposeLambda(fragment, 0).invoke(currentComposer, 0)
}

/** The update message, the "update" button and, for an optional update, "not now". */
@Composable
fun UpdateAppContent(state: UpdateAppState, openGooglePlay: () -> Unit, navigateUp: () -> Unit) {
    // The content is centred both ways in the full screen, inside a 24 dp margin.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.update_title), style = MaterialTheme.typography.headlineSmall)
        // Any state other than Mandatory takes the optional message.
        Text(
            text = stringResource(
                if (state == UpdateAppState.Mandatory) R.string.update_message_mandatory else R.string.update_message_optional
            ),
            modifier = Modifier.padding(vertical = 16.dp),
        )
        Button(onClick = openGooglePlay, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.update_now))
        }
        // Only Optional shows the later button. Mandatory, or any other state, leaves the update
        // button as the only action.
        if (state == UpdateAppState.Optional) {
            TextButton(onClick = navigateUp, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.update_later))
            }
        }
    }
}
