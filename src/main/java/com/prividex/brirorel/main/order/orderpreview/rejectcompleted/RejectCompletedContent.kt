package com.prividex.brirorel.main.order.orderpreview.rejectcompleted

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.lambdas.ActionDirections
import com.prividex.brirorel.R

/** The end of the rejection flow: the order is marked rejected and one button leaves the flow. */
@Composable
fun RejectCompletedContent(onDone: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.rejection_completed), style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.ok))
        }
    }
}

/** Opens the board of rejected orders (the destination ActionRunner 18 also opens). */
fun NavController.toRejectedOrderBoard() {
    navigate(ActionDirections(R.id.openRejectedOrders))
}

/** Pops the back stack down to the graph's start destination. */
fun NavController.backToRoot() {
    popBackStack(graph.startDestinationId, false)
}
