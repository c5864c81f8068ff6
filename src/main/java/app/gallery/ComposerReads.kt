package app.gallery

/** Java-style read of Composer.skipping, as the compiled composables here call it. */
internal fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping
