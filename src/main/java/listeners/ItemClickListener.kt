package listeners

/** Item click listener of the template lists: CategoryClickAction(kind, adapter, holder). */
typealias ItemClickListener = app.ui.click.CategoryClickAction
