package ui

/** Opens a tapped order of the orders list (SelectionHandler kind 0). */
typealias OrderClickListener = app.main.callbacks.SelectionHandler
