/*
 * Holds an icon composable meant to run as the content of an AnimatedVisibility block.
 */
package app.recommendation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.BrushColors
import com.prividex.brirorel.R

/**
 * Padding comes before size, so the icon takes 45dp (10 + 25 + 10) while the circular background
 * fills only the inner 25dp. The null content description marks the icon as decorative for
 * accessibility.
 */
val AnimatedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
  Icon(painterResource(R.drawable.bg_rounded_4dp), null, Modifier.padding(10.dp).size(25.dp).background(BrushColors.color, CircleShape))
}
