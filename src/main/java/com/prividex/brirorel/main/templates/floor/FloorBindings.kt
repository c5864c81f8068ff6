package com.prividex.brirorel.main.templates.floor

import app.databinding2.FloorListBinding

/** The floor list. */
val FloorListBinding.floors get() = recyclerView

/** The step's "continue" button. */
val FloorListBinding.continueButton get() = button
