package callbacks

/** Dialog and button actions of the prelogin screens (ActionRunner kinds). */
typealias FragmentCallback = app.brirorel.viewmodel.ActionRunner
