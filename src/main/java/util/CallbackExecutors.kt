package util

import java.util.concurrent.Executor

/** Executors for load callbacks. */
object CallbackExecutors {
    /** Runs on the main thread. */
    @JvmStatic
    val main: Executor = com.bumptech.glide.util.Executors.mainThreadExecutor()
}
