package backgrounds

/** The background list adapter lives in app.ui.click. */
typealias BackgroundsAdapter = app.ui.click.BackgroundAdapter
