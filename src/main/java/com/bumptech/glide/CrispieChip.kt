/*
 * Draws a Material 3 filter chip with a text label. emitComposable bridges a caller that holds a
 * Composer into composable content.
 */
package com.bumptech.glide

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gallery.emitComposable

/**
 * The app's selectable chip (a rejection reason), called the way compiled code calls a
 * composable: with the [composer] and its change flags.
 */
fun CrispieChip(
    modifier: Modifier?,
    label: String?,
    selected: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // A null modifier falls back to the plain Modifier and a null label to empty text, so the chip
    // is drawn either way.
    emitComposable(composer) { CrispieChipContent(modifier ?: Modifier, label.orEmpty(), selected, onClick) }
}

@Composable
private fun CrispieChipContent(modifier: Modifier, label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) }, modifier = modifier)
}
