package navutil

/** Navigation helpers (see NavigationUtils). */
typealias NavigationHelper = app.util.NavigationUtils
