package app.callbacks

import androidx.activity.result.ActivityResultCallback
import com.google.common.util.concurrent.ListenableFuture
import B.A0_2
import B.B0_2
import B.D_2
import B.G_2
import B.r0_2
import B.u_2
import B.w_2
import B.x0_2
import B.y0_2
import F.k_2
import F.l_2
import F.n_2
import K.r_2
import Q.p_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.view.Surface
import androidx.camera.core.impl.M_2
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.c0
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.databinding2.RefreshListBinding
import app.gallery.AppDelegate
import app.gallery.copyUris
import app.paging.ListLoading
import com.prividex.brirorel.main.OrderListFragment
import com.prividex.brirorel.main.order.ordercomplete.OrderCompleteFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import A6.FirebaseCommonRegistrar
import i5.g_2
import i5.h_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m0.s_2
import u.I_2
import u.Y_2
import u.e0_2
import u.h0_2
import u.o0_2
import u.u0_2

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs,
 * with [owner] and [extra] as the captured values.
 */
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>, b0_2, Y5.d_2<Any?>, A0_2, F.a_2<Any?, Any?>, z6.a_2,
    OnCompleteListener<Any?>, Continuation<Any?, Any?>, ActivityResultCallback<Any?>, Q2.j, j5.b_2<Any?>, i5.f_2<Any?, Any?> {

    /**
     * Builds one batch of events for a transport context, capped at config.b. It first takes what
     * store.w returns for the context itself. It then tops up from each other priority in Y4.d_2
     * order, and finally rebuilds each event with its rows from event_metadata attached. Example:
     * with config.b = 10 and 7 events found for the context's own priority, the next priority is
     * queried with a limit of 3.
     */
    override fun apply_2(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val store = owner as h_2
        val config = store.S
        val limit = config.b
        val transportContext = extra as b5.j
        val events = store.w(database, transportContext, limit)
        // Fill the remaining batch with events of the other priorities
        for (priority in Y4.d_2.values()) {
            // The context's own priority is skipped because its events were already fetched before
            // the loop.
            if (priority != transportContext.c) {
                val size = events.size
                val remaining = config.b - size
                // remaining is recomputed from the current list size on every pass, so a priority
                // that returns fewer rows than asked leaves room for the next one; the loop stops
                // once the batch is full.
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.w(database, transportContext.b(priority), remaining))
            }
        }
        // Metadata values are collected into a HashSet per event id, so an event with several
        // metadata rows gets all of them.
        val metadataById = HashMap<Long, MutableSet<g_2>>()
        // The clause lists each event's a field as text, comma separated, so events with ids 4 and
        // 9 give "event_id IN (4,9)".
        val selection = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            selection.append((events[i] as i5.b_2).a)
            if (i < events.size - 1) {
                selection.append(',')
            }
        }
        val where = selection.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), where.toString(),
            null, null, null, null
        )
        // The cursor is closed in finally so it is released even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var set = metadataById[eventId]
                if (set == null) {
                    set = HashSet()
                    metadataById[eventId] = set
                }
                set.add(g_2(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // The list iterator replaces elements in place, so the returned list keeps the same order
        // and size as the queried events.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as i5.b_2
            // Events with no metadata rows are left exactly as queried.
            if (!metadataById.containsKey(event.a)) {
                continue
            }
            // Every name/value pair for the event is passed to a on the object from event.c.c();
            // its b() result becomes the third field of a new i5.b_2 that keeps the event's id and
            // b field.
            val builder = event.c.c()
            val eventId = event.a
            for (metadata in metadataById[eventId]!!) {
                builder.a(metadata.a, metadata.b)
            }
            val rebuilt = builder.b()
            iterator.set(i5.b_2(eventId, event.b, rebuilt))
        }
        return events
    }

    /**
     * Dispatches on kind: 8, 20 and 22 have their own branches, and every other kind treats input
     * as a resolved list of surfaces.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        when (kind) {
            8 -> {
                val pipelineOwner = owner as O.i_2
                val captureConfigs = extra as ArrayList<*>
                // Both options are read from the first capture config only; when a lookup throws
                // IllegalArgumentException the default stays, 100 for M_2.j and 0 for M_2.i.
                val options = (captureConfigs[0] as M_2).b
                val firstOption = M_2.j
                var firstRaw: Any? = 100
                try {
                    firstRaw = options.f(firstOption)
                } catch (e: IllegalArgumentException) {
                }
                val firstValue: Int = Objects.requireNonNull(firstRaw as Int)
                val secondOptions = (captureConfigs[0] as M_2).b
                val secondOption = M_2.i
                var secondRaw: Any? = 0
                try {
                    secondRaw = secondOptions.f(secondOption)
                } catch (e: IllegalArgumentException) {
                }
                val secondValue: Int = Objects.requireNonNull(secondRaw as Int)
                val pipeline: y0_2? = ((pipelineOwner.d as G_2).e as O.d_2).s
                val future: ListenableFuture<Any?>
                // With no s on the nested owner, the result is an n_2 built from the "pipeline is
                // not ready" exception instead of a future from K.e_2.
                if (pipeline != null) {
                    val node = pipeline.e as K.g_2
                    future = l_2.d(CallbackToFutureAdapter.getFuture(K.e_2(firstValue, node, secondValue)))
                } else {
                    val error = Exception("Failed to take picture: pipeline is not ready.")
                    future = n_2(error, 1)
                }
                return future
            }

            20 -> {
                val session = owner as Y_2
                // a() is called on the session and then on extra before session.m() supplies the
                // returned future.
                session.a()
                (extra as x0_2).a()
                return session.m()
            }

            22 -> {
                val control = owner as I_2
                // Three seconds become 3000 ms, passed to F.e_2 together with extra's future and
                // the executor from control.c.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                val future = extra as E1.l_2
                val executor = control.c
                return CallbackToFutureAdapter.getFuture(F.e_2(future, executor, timeoutMillis, 1))
            }

            else -> {
                // An empty list yields an IllegalArgumentException result. A null entry at
                // position i picks the i-th element of extra and wraps it in a "Surface closed"
                // T_2. Otherwise the whole list goes to l_2.c. Example: [s0, null] selects
                // extra[1]; indexOf reports only the first null.
                val surfaces = input as List<*>
                val session = owner as o0_2
                androidx.camera.core.Logger.d("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + surfaces)
                val result: n_2
                if (surfaces.isEmpty()) {
                    val error = IllegalArgumentException("Unable to open capture session without surfaces")
                    result = n_2(error, 1)
                } else if (surfaces.contains(null)) {
                    val index = surfaces.indexOf(null)
                    val deferrable = (extra as ArrayList<*>)[index] as U_2
                    val closed = T_2("Surface closed", deferrable)
                    result = n_2(closed, 1)
                } else {
                    result = l_2.c(surfaces)
                }
                return result
            }
        }
    }

    /**
     * The same value goes to owner first, then to extra.
     */
    override fun a(value: z6.b_2) {
        (owner as z6.a_2).a(value)
        (extra as z6.a_2).a(value)
    }

    /**
     * Each branch hands the completer on, to an executor task, a listener or a shared reference,
     * and returns a label naming the operation.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val cameraX = owner as w_2
                // startTime is read before the task is queued, so the elapsed time measured from
                // it includes any wait on executor d.
                val startTime = SystemClock.elapsedRealtime()
                val activity = extra as FragmentActivity
                val executor: Executor = cameraX.d
                executor.execute(u_2(cameraX, activity, executor, 1, completer, startTime))
                return "CameraX initInternal"
            }

            3 -> {
                val request = owner as B0_2
                (extra as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }

            9 -> {
                val provider = owner as P.d_2
                val cameraX = extra as w_2
                // Under provider.a's lock, the future from F.d_2.b(provider.c) is chained through
                // G_2 wrapping D0.g_2(cameraX, 8) on a direct executor. A listener carrying
                // s_2(16, completer, cameraX) is then added to the chained future.
                synchronized(provider.a) {
                    val chain = F.d_2.b(provider.c)
                    val initStep = D0.g_2(cameraX, 8)
                    val initFunction = G_2(initStep, 10)
                    val chainExecutor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                    val chained = l_2.f(chain, initFunction, chainExecutor)
                    val callback = s_2(16, completer, cameraX)
                    val callbackExecutor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                    chained.addListener(k_2(0, chained, callback), callbackExecutor)
                }
                return "ProcessCameraProvider-initializeCameraX"
            }

            10 -> {
                val view = owner as p_2
                androidx.camera.core.Logger.d("TextureViewImpl", "Surface set on Preview.")
                val request = view.h
                val executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                val listener = r_2(completer, 2)
                val surface = extra as Surface
                // The surface is handed to request.a along with a direct executor and a listener
                // wrapping the completer.
                request.a(surface, executor, listener)
                return "provideSurface[request=" + view.h + " surface=" + surface + "]"
            }

            21 -> {
                val control = owner as I_2
                val mainExecutor = androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor()
                val reference = extra as AtomicReference<*>
                // The task is posted to the main thread executor instead of running on the calling
                // thread.
                mainExecutor.execute(K.d_2(control, reference, 11, completer))
                return "OnScreenFlashStart"
            }

            23 -> {
                val control = owner as e0_2
                val action = extra as D_2
                val task = K.d_2(control, completer, 12, action)
                // The task carrying the completer and action is queued on control.b rather than
                // run here.
                control.b.execute(task)
                return "startFocusAndMetering"
            }

            else -> {
                // Every kind not listed above lands here and queues the zoom task on control.b.
                val control = owner as u0_2
                val zoom = extra as G.b_2
                val task = K.d_2(control, completer, 13, zoom)
                control.b.execute(task)
                return "setZoomRatio"
            }
        }
    }

    /**
     * AppDelegate.pickerOpen is cleared on every result, even an empty one. Copying starts only
     * for a non-empty list and runs on Dispatchers.IO inside the activity's lifecycleScope, so it
     * is cancelled when that scope ends.
     */
    override fun onActivityResult(result: Any?) {
        val uris = result as List<*>
        AppDelegate.pickerOpen = false
        if (uris.isNotEmpty()) {
            val activity = owner as FragmentActivity
            val onCopied = extra as Function1<*, *>
            activity.lifecycleScope.launch(Dispatchers.IO) {
                copyUris(uris, activity, onCopied)
            }
        }
    }

    override fun c(info: B.k_2) {
        val node = owner as K.g_2
        var format = M.f_2.DEFAULT
        // YUV is chosen only when extra's c.a() is true and info.d is set; any other combination
        // keeps DEFAULT.
        if ((extra as B0_2).c.a() && info.d) {
            format = M.f_2.YUV
        }
        val renderer = node.a
        M.i_2.d(renderer.R as AtomicBoolean, true)
        M.i_2.c(renderer.T as Thread)
        // renderer.q(renderer.c_3) runs only when the format actually changes, so repeated calls
        // with the same format do not trigger it.
        if (renderer.b0 as M.f_2 != format) {
            renderer.b0 = format
            renderer.q(renderer.c_3)
        }
    }

    /**
     * Shows the refresh indicator, resets the scroll listener and sets previousPage to 0 and
     * currentPage to 1 before ListLoading.loadPage(viewModel, 3), so loading restarts from the
     * first page.
     */
    override fun d() {
        (owner as RefreshListBinding).refreshLayout.isRefreshing = true
        val fragment = extra as OrderListFragment
        fragment.endlessRecyclerViewScrollListener.reset()
        val viewModel = fragment.viewModel
        viewModel.previousPage = 0
        viewModel.currentPage = 1
        ListLoading.loadPage(viewModel, 3)
    }

    override fun e(container: h0_2): Any? {
        when (kind) {
            // Reads the Context from the container and picks a value by extra's c code: 21 gives
            // the target SDK, 22 the min SDK, 23 a device type, and anything else the installer
            // name passed through FirebaseCommonRegistrar.a. Missing applicationInfo or installer
            // gives "". The result pairs owner's string with that value.
            5 -> {
                val context = container.a(Context::class.java) as Context
                val value: String
                when ((extra as A6.i_2).c) {
                    21 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }

                    22 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }

                    // Features are checked in order, so the first match wins: a device reporting
                    // both television and watch yields "tv", and none of them yields "".
                    23 -> value =
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                        else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                        else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                        else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                        else ""

                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        value = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return I6.a_2(owner as String, value)
            }

            else -> {
                // Other kinds run the registration's call inside a trace section named by owner;
                // endSection in finally keeps begin and end balanced even if the call throws.
                val sectionName = owner as String
                val registration = extra as Y5.b_2
                try {
                    Trace.beginSection(sectionName)
                    return registration.f.e(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Kind 16 deletes rows whose _id appears in extra; an empty iterable skips the
            // statement, so no SQL is built from an empty id list.
            16 -> {
                val store = (owner as h5.i_2).c as h_2
                val ids = extra as Iterable<*>
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + h_2.I(ids)
                    store.b().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                // Each map entry becomes one y call with its Int count widened to Long, reason
                // INVALID_PAYLOD and the key as log source.
                val uploader = owner as h5.i_2
                for (entry in (extra as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = e5.c_2.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (uploader.i as h_2).y(count, reason, logSource)
                }
                return null
            }
        }
    }

    /**
     * Both branches pass owner on to extra's f; the incoming value is not used.
     */
    override fun f(value: c0) {
        when (kind) {
            2 -> {
                val useCase = owner as r0_2
                (extra as b0_2).f(useCase)
            }

            else -> {
                val target = owner as x6.f_2
                (extra as b0_2).f(target)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 12 passes the extra Intent to owner's a whether or not the task succeeded.
            12 -> (owner as com.google.firebase.messaging.h_2).a(extra as Intent)
            else -> {
                // Only a successful task goes further. When info.e is true no activity is started.
                // Otherwise PlayCoreDialogWrapperActivity is launched with the confirmation
                // intent, the window's system UI visibility, and a result receiver on manager.R's
                // handler tied to a new TaskCompletionSource.
                if (task.isSuccessful) {
                    val activity: Activity = (extra as OrderCompleteFragment).requireActivity()
                    val result = task.result as R5.b_2
                    val manager = owner as x6.f_2
                    val info = result as R5.c_2
                    if (info.e) {
                        Tasks.forResult(null)
                    } else {
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", info.c_3)
                        intent.putExtra(
                            "window_flags",
                            activity.window.decorView.windowSystemUiVisibility
                        )
                        val source = TaskCompletionSource<Any?>()
                        val handler = manager.R as Handler
                        intent.putExtra("result_receiver", R5.d_2(handler, source))
                        activity.startActivity(intent)
                        source.task
                    }
                }
            }
        }
    }

    /**
     * Removes key from the deduplicator's map while locking on the deduplicator itself, then
     * returns the incoming task unchanged as the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        val deduplicator = owner as com.google.firebase.messaging.k_2
        val key = extra as String
        synchronized(deduplicator) {
            (deduplicator.b as androidx.collection.ArrayMap<Any?, Any?>).remove(key)
            return task
        }
    }
}
