package creation

/** The extras a view model is created with. */
typealias CreationArguments = androidx.lifecycle.viewmodel.CreationExtras
