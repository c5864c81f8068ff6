/*
 * Draws the verification form and turns its buttons into VerifyCodeIntent values for onIntent. The
 * typed code lives in remembered local state, not in state, and only the button taps leave the
 * screen. Field changes go through StateSetter, the verify button sends the current code, and
 * resend sends ResendCode whatever the field holds.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.prividex.brirorel.R

/**
 * The email verification screen (VerificationContentLambda draws it): the address the code went to,
 * the code field (at most 4 characters, [StateSetter] kind 0), verify and send-again.
 */
@Composable
fun VerificationScreen(state: State, onIntent: (VerifyCodeIntent) -> Unit) {
    // remember keeps the code across recompositions but not across configuration changes, because
    // it is not rememberSaveable.
    val code = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.verification_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.verification_message, state.userEmail))
        OutlinedTextField(
            value = code.value,
            onValueChange = StateSetter(code, 0),
            label = { Text(stringResource(R.string.verification_code_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth()
        )
        // The button is disabled while the field is empty, so it never sends an empty code. A code
        // shorter than the limit, for example 2 digits, can still be sent.
        Button(onClick = { onIntent(VerifyCode(code.value)) }, enabled = code.value.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.verification_submit))
        }
        TextButton(onClick = { onIntent(ResendCode) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.verification_resend))
        }
    }
}
