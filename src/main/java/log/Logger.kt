package log

/** The app's log. */
val logger: app.log.Logger
    get() = app.log.Logger
