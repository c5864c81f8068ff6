package app.compose

/** Factory of a composition node (a plain producer). */
typealias ComposeNodeFactory = Function0<Any?>
