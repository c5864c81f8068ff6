package com.prividex.brirorel.main.templates.licenceplates

import app.databinding2.CheckBoxBinding

/** The step's "continue" button. */
val CheckBoxBinding.continueButton get() = mButton
