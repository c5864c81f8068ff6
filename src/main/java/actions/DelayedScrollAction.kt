package actions

/** Delayed UI actions (scroll to top, focus...), run by kind. */
typealias DelayedScrollAction = app.runtime.DelayedScrollAction
