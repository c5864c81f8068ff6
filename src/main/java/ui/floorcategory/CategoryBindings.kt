package ui.floorcategory

import app.databinding2.CategoryItemBinding

/** The floor category tile's name. */
val CategoryItemBinding.nameText get() = titleView
