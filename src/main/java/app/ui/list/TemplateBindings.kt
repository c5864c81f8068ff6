package app.ui.list

import app.databinding2.ItemBindingBase

/** The template card's edit button. */
val ItemBindingBase.mbEdit get() = actionButton
