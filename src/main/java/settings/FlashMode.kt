package settings

/** The camera's flash setting (Auto, On, Off). */
typealias FlashMode = app.util.FlashMode
