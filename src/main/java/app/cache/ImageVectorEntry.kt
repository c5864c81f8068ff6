/*
 * Pairs an ImageVector with an Int of configuration flags kept beside it.
 */
package app.cache

import androidx.compose.ui.graphics.vector.ImageVector as e_2

data class ImageVectorEntry(
    val imageVector: e_2,
    val configFlags: Int,
)
