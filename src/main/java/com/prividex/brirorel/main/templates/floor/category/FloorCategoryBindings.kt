package com.prividex.brirorel.main.templates.floor.category

import app.databinding2.ViewBindingBase

/** The step's "continue" button. */
val ViewBindingBase.continueButton get() = button
