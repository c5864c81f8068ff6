package databinding

/** The main activity's binding (activity_main): the bottom navigation bar. */
typealias ActivityMainBinding = app.databinding2.NavBarBinding
