package com.prividex.brirorel.main.order

import app.databinding2.RefreshableListBindingBase

/** The pull-to-refresh layout of a toolbar + refreshable list screen. */
val RefreshableListBindingBase.swipeRefresh get() = refreshLayout

/** The included toolbar's binding. */
val RefreshableListBindingBase.lToolbar get() = toolbar
