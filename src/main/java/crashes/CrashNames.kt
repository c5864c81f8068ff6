package crashes

/** Crashlytics' controller (stand-in in app.crash). */
typealias CrashController = app.crash.CrashController

/** Stand-in for the Crashlytics lambda that holds the controller while a crash is sent. */
class CrashContext(@JvmField val controller: CrashController)
