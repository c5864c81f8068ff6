/*
 * Small holder types shaped after Firebase Crashlytics internals, plus two objects that forward to
 * its real utility classes. BackgroundWorker keeps an executor and a tail task that starts out
 * completed. CrashController groups the workers, report sender, uploader and session, and its
 * companion's reportTask asks the sender for a task on the common worker. ReportSender,
 * ReportUploader and UncaughtExceptionTask all return tasks that are already complete with a null
 * result, so anything that waits on them finishes at once. TaskAwait and IoUtils only forward to
 * Crashlytics' Utils and CommonUtils.
 */
package app.crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.Utils

/*
 * Stand-ins for Firebase Crashlytics internals that only the merged kind classes
 * (app.databinding2.MultiAdapter, FirstCheckListener) name and that nothing in the app builds.
 * They hold just the members those kinds read.
 */

/** Stand-in for Crashlytics' FileStore: the directory its files live in. */
class FileStore(@JvmField val rootDir: File)

/** Crashlytics' settings provider (the real, public interface). */
typealias SettingsProvider = com.google.firebase.crashlytics.internal.settings.SettingsProvider

/** Stand-in for Crashlytics' CrashlyticsBackgroundWorker: tasks chained one after another on [executor]. */
class BackgroundWorker(@JvmField val executor: Executor) {
    @JvmField
    val lock = Any()

    /**
     * Begins as a task already completed with null, so the first task chained after it has nothing
     * to wait for.
     */
    @JvmField
    var tail: Task<Any?> = Tasks.forResult(null)
}

/** Stand-in for Crashlytics' CrashlyticsWorkers: the common worker. */
class CrashWorkers(@JvmField val commonWorker: BackgroundWorker)

/** Stand-in for Crashlytics' SessionReportingCoordinator. */
open class ReportSender {
    /**
     * Unless overridden, returns an already successful task for any session id and worker.
     */
    open fun sendReports(sessionId: String?, worker: BackgroundWorker): Task<Void?> = Tasks.forResult(null)
}

/** Stand-in for Crashlytics' report uploader. */
open class ReportUploader {
    open fun upload(sessionId: String?, identifier: String?): Task<Void?> = Tasks.forResult(null)
}

/** Stand-in for Crashlytics' session identifier holder. */
class CrashSession(@JvmField val identifier: String?)

/** Stand-in for Crashlytics' CrashlyticsController: its workers, report sender and uploader. */
class CrashController(
    @JvmField val workers: CrashWorkers,
    @JvmField val reports: ReportSender,
    @JvmField val uploader: ReportUploader,
    @JvmField val session: CrashSession,
) {
    /**
     * Each controller owns its own completion source, and its task stays pending until a caller
     * sets a result or an exception.
     */
    @JvmField
    val reportsHandled = TaskCompletionSource<Void?>()

    /**
     * reportTask always passes a null session id and the common worker. prepareReports does
     * nothing, so calling it first changes no result.
     */
    companion object {
        /** Reports are prepared by the real controller; the stand-in has none to prepare. */
        @JvmStatic
        fun prepareReports(controller: CrashController) {
        }

        /** The task that sends the controller's pending reports. */
        @JvmStatic
        fun reportTask(controller: CrashController): Task<Void?> =
            controller.reports.sendReports(null, controller.workers.commonWorker)
    }
}

/** Stand-in for the holder of a CrashlyticsController (the lambda capturing it). */
class ControllerHolder(@JvmField val controller: Any?)

/** Stand-in for Crashlytics' uncaught-exception job: it chains the report onto the worker. */
class UncaughtExceptionTask(
    @JvmField val controller: CrashController,
    @JvmField val timestamp: Long,
    @JvmField val exception: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settingsProvider: SettingsProvider,
) : Callable<Task<Any?>> {
    /**
     * Ignores every captured field and returns a task already complete with null.
     */
    override fun call(): Task<Any?> = Tasks.forResult(null)
}

/** Crashlytics' Utils.awaitEvenIfOnMainThread under the name MultiAdapter calls. */
object TaskAwait {
    /**
     * Forwards unchanged, so the waiting behaviour and any failure come from
     * Utils.awaitEvenIfOnMainThread.
     */
    @JvmStatic
    fun <T> await(task: Task<T>): T = Utils.awaitEvenIfOnMainThread(task)
}

/** Crashlytics' CommonUtils stream helpers under the names MultiAdapter calls. */
object IoUtils {
    @JvmStatic
    fun readString(stream: InputStream): String = CommonUtils.streamToString(stream)

    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) = CommonUtils.closeOrLog(closeable, message)
}
