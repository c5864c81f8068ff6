package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's typography composition local: material's LocalTypography (theme.TypographyLocal),
 * which MaterialTheme provides.
 */
val LocalAppTypography = theme.TypographyLocal.current

/** Card titles (h6). */
val Typography.title: TextStyle
    get() = h6

/** Card subtitles (subtitle1). */
val Typography.subtitle: TextStyle
    get() = subtitle1
