package order.editor

/** Produces the ViewModelStoreOwner (a back stack entry) of a nav-graph view model. */
typealias NavControllerFactory = Function0<Any?>
