package app.producer

/** Produces the ViewModelStoreOwner a view model lives in. */
typealias StoreOwnerProducer = Function0<Any?>
