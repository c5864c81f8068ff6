package app.viewmodel

/** Produces the ViewModelStoreOwner of a lazy view model. */
typealias ViewModelLazyFactory = Function0<Any?>
