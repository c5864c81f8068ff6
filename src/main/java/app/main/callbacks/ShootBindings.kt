package app.main.callbacks

import app.databinding2.CardsBinding
import app.databinding2.RecyclerBindingBase

/** The shoot menu's announcement text. */
val CardsBinding.tvAnnouncement get() = label

/** The template list's pull-to-refresh layout. */
val RecyclerBindingBase.list get() = refreshLayout
