package app.templates.ui

import app.databinding2.FooterBinding

/** The background category list. */
val FooterBinding.backgroundRecycler get() = recyclerView
