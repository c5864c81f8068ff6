/*
 * Compose header shared by the registration screens: both public composables emit the same logo
 * and app name, so a change to RegistrationHeader shows on both. The header centres its children
 * in a full-width column with 24 dp above and below.
 */
package com.prividex.brirorel.prelogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prividex.brirorel.R

/** Header of the registration screens: the app's logo and name. */
@Composable
private fun RegistrationHeader() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it; it is drawn as a 64 dp square.
        Image(
            painter = painterResource(R.drawable.logo_notification),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
        // The title comes from the app_name string resource, so it follows the localized app name.
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
    }
}

/** Compose part of the company validation screen (registration step 1). */
@Composable
fun RegisterCompanyValidationContent() {
    // Emits only the header; the caller places it and supplies anything else on the screen.
    RegistrationHeader()
}

/** Compose part of the registration screen. */
@Composable
fun RegisterContent() {
    // The same header as the company validation step, with nothing else added.
    RegistrationHeader()
}
