package app.ui.click

import app.databinding2.TemplateBackgroundBinding

/** The background tile's container (its height is set per list). */
val TemplateBackgroundBinding.itemContainer: android.view.View get() = root
