package app.templates.ui

import app.databinding2.ItemBackgroundCategoryBinding

/** The category tile's image. */
val ItemBackgroundCategoryBinding.previewImage get() = image

/** The category tile's name. */
val ItemBackgroundCategoryBinding.label get() = title
