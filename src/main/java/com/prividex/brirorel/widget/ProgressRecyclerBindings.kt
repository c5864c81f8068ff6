package com.prividex.brirorel.widget

import app.databinding2.LoadingBinding

/** The loading indicator shown until the list's adapter is set. */
val LoadingBinding.loadingView get() = container
