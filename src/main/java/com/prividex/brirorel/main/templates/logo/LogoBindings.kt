package com.prividex.brirorel.main.templates.logo

import app.databinding2.LogoBinding

/** The logo step's "next" button. */
val LogoBinding.button get() = primaryButton
