package com.prividex.brirorel.main.order

import app.databinding2.TapToShootBinding

/** The full-screen preview image. */
val TapToShootBinding.preview get() = mPreview
