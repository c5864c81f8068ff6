package app.base

/** The screen state of a StateViewModel: loading, error and the screen's own data. */
typealias ScreenState = BaseScreenState
