package com.prividex.brirorel.main.templates.backgrounds.category

import app.databinding2.FooterBinding

/** The step's "continue" footer button. */
val FooterBinding.continueButton get() = button
