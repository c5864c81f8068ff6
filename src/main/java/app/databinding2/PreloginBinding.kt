package app.databinding2

/** The prelogin screen's binding (fragment_prelogin). */
typealias PreloginBinding = ButtonContainerBaseBinding
