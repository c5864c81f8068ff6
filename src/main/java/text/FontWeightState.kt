package text

/** Compose's font weight. */
typealias FontWeightState = androidx.compose.ui.text.font.FontWeight
