package core

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** App-wide holder of the crash reporter used as a breadcrumb logger. */
object AppContextHolder {
    /** Crashlytics: `log(message)` records a breadcrumb sent with the next crash report. */
    @JvmStatic
    val logger: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()
}
