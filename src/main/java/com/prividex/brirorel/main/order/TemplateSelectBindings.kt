package com.prividex.brirorel.main.order

import app.databinding2.RefreshableListBindingBase

/** The pull-to-refresh layout of a toolbar + refreshable list screen. */
val RefreshableListBindingBase.swipeRefresh get() = refreshLayout

/** The included toolbar's binding. */
val RefreshableListBindingBase.lToolbar get() = toolbar

/** The included toolbar's binding of a toolbar + list screen. */
val app.databinding2.TemplateListBinding.lToolbar get() = toolbarBinding
