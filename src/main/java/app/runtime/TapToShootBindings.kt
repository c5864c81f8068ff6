package app.runtime

import app.databinding2.TapToShootBinding

/** The full-screen preview's tap-to-shoot loader. */
val TapToShootBinding.loader get() = mLoader
