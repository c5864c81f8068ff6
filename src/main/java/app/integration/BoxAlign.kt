@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.integration

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A modifier placing a Box child at [alignment] (BoxScope.align, as compiled Box content calls it). */
fun boxAlign(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }
