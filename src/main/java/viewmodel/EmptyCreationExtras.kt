package viewmodel

/** The empty view model creation extras. */
typealias EmptyCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
