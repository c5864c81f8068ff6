package app.ui.animation

/** Java-style read of Composer.skipping, as the compiled composables here call it. */
internal fun androidx.compose.runtime.Composer.isSkipping(): Boolean = skipping
