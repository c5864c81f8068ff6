package app.camera.capture

import app.databinding2.RefreshableListBindingBase

/** The template picker's pull-to-refresh layout. */
val RefreshableListBindingBase.swipeRefresh get() = refreshLayout

/** The pull-to-refresh layout of a refreshable list. */
val app.databinding2.RecyclerBindingBase.swipeRefresh get() = refreshLayout
