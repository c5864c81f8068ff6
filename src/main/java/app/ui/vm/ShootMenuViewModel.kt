package app.ui.vm

/** The shoot menu's view model (fragment_shoot's variable). */
typealias ShootMenuViewModel = GuideViewModel
