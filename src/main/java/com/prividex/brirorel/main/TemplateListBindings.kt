package com.prividex.brirorel.main

import app.databinding2.RecyclerBindingBase

/** fragment_template_list's create button. */
val RecyclerBindingBase.mbCreateInstructions get() = actionButton

/** fragment_template_list's pull-to-refresh layout. */
val RecyclerBindingBase.swipeRefresh get() = refreshLayout
