package orderui

/** Back stack entry (kind 0) or fragment (other kinds) for the template picker's view models. */
typealias LazyArgumentProvider = app.camera.capture.NavControllerProvider

/** View model factory producers (CaptureAction kind 0: the template picker's default factory). */
typealias FactoryProducer = app.camera.capture.CaptureAction
