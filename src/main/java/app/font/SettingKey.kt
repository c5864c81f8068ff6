package app.font

import androidx.compose.ui.text.font.FontVariation

/** The axis a font variation setting sets, its key among the settings. */
val FontVariation.Setting.key: String
    get() = axisName
