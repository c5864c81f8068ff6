/*
 * MultiAdapter is a single class whose behaviour is chosen by an integer kind and whose state is
 * one untyped target object, both fixed by the constructor. Most methods serve only one kind and
 * cast target to the type they need, so a caller must use an instance built for that method's
 * target type. The menu callbacks, onChange and toString switch on kind. The others assume their
 * type: a depth-sorted node set, a settings cache file, a crash controller, a ripple node, a list
 * state or a selection manager.
 */
package app.databinding2

import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.a_2
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.capture.FrameInfo
import app.capture.JsonFrameParser
import androidx.core.content.ContextCompat as ContextDirs
import app.config.EntryBuilder
import app.crash.ControllerHolder
import app.crash.CrashController
import app.crash.FileStore
import app.crash.IoUtils
import app.crash.SettingsProvider
import app.crash.TaskAwait
import app.crash.UncaughtExceptionTask
import app.graphics.ColorSource
import app.graphics.ColorValue
import app.imaging.LoadOptions
import app.input.KeyValues
import app.layout.LayoutPosition
import app.list.ListState
import app.list.VisibleItem
import app.menu.ActionBarItemListener
import app.menu.MenuCallback
import app.menu.MenuItemProvider
import app.menu.MenuModel
import app.node.DepthComparator
import app.node.DepthMapInitializer
import app.node.FileItem
import app.node.NodeTreeSet
import app.ripple.ContentLocals
import app.ripple.RippleConfig
import app.ripple.RippleLocals
import app.ripple.RippleNode
import app.selection.SelectionAdjustment
import app.selection.TextSelectionManager
import app.shared.ContinuationAdapter
import app.shared.NodeLocals
import java.util.concurrent.ThreadFactory as TaskThreadFactory
import androidx.emoji2.viewsintegration.EmojiTextViewHelper as TextViewHelper
import app.textinput.KeyCommand
import app.textinput.KeyCommandMapper
import app.textinput.MappedKeyCodes
import app.textinput.SelectionMode
import app.textrange.TextRanges
import app.util.Logger
import com.bumptech.glide.load.data.k_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject
import app.menu.A0
import app.menu.G0
import app.menu.c
import app.menu.isOverflowShowing
import app.menu.l0
import app.menu.n0
import app.menu.s0
import app.menu.y0
import app.databinding2.FragmentLoginBinding as LoginBindingImpl
import app.databinding2.FragmentLogoBinding as LogoBindingImpl
import app.databinding2.CheckBindingImpl as ToggleBindingImpl
import app.databinding2.CheckBoxBinding as ToggleBinding
import app.databinding2.TextInputBinding as ResetPasswordBinding
import app.databinding2.FragmentPasswordForgotBinding as ResetPasswordBindingImpl
import app.databinding2.UpdatePasswordBinding as UpdatePasswordBindingImpl
import app.databinding2.PaymentFormBinding as CompanyBindingImpl
import app.databinding2.TextRowBinding as SettingsBinding
import app.databinding2.TextRowBinding as SettingsBindingImpl

/**
 * Consolidated adapter class.
 *
 * @property kind the type of adapter this class represents
 * @property target the target of the adapter
 */
class MultiAdapter : InverseBindingListener, com.bumptech.glide.b_2, SuccessContinuation<FrameInfo?, Void?>,
    KeyCommandMapper, MenuCallback, ColorSource {

    /**
     * Chooses the branch in the methods that switch on it. Some constructors force it (8, 10, 16,
     * 21, 28); the others take it from the caller, and nothing checks that it agrees with target.
     */
    @JvmField
    val kind: Int

    /**
     * The only state the adapter has. Its runtime type depends on the constructor, and a method
     * that casts it to another type throws ClassCastException.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // Stores both values exactly as given. This is the only constructor that lets the caller
        // pair any target with any kind.
        this.kind = kind
        this.target = target
    }

    constructor(builder: EntryBuilder) {
        kind = 8
        // The entries are copied into a new HashMap before being wrapped read-only, so later
        // changes to the builder's entries do not show through target.
        target = Collections.unmodifiableMap(HashMap(builder.entries))
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 18 gets an empty insertion-ordered set. Every other kind gets a NodeTreeSet ordered
        // by DepthComparator(1), which add and remove rely on.
        when (kind) {
            18 -> {
                target = LinkedHashSet<Any?>()
            }
            else -> {
                lazy(LazyThreadSafetyMode.NONE, DepthMapInitializer.instance)
                val comparator = DepthComparator(1)
                target = NodeTreeSet(comparator)
            }
        }
    }

    constructor(store: FileStore) {
        kind = 21
        // The cache file that load() reads. It sits directly under the store's root directory,
        // which must be a File or the cast fails.
        target = File(store.rootDir as File, "com.crashlytics.settings.json")
    }

    constructor(context: Context) {
        kind = 10
        // Mode 0 is Context.MODE_PRIVATE, so the preferences are private to the app.
        target = context.getSharedPreferences("com.google.android.gms.appid", 0)
        // ContextCompat picks a directory that is left out of automatic backups, so the marker's
        // presence tells a normal run apart from a restored one.
        val noBackupDir = ContextDirs.getNoBackupFilesDir(context)
        val marker = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // The marker file is missing after a restore from backup, so stale state is cleared then
        if (!marker.exists()) {
            try {
                // createNewFile returns false if the file already exists. If another caller
                // created the marker after the exists() check, this caller skips the clearing
                // step.
                if (marker.createNewFile()) {
                    // The read and the clear both lock on this instance, like other code that
                    // touches the preferences through it. commit() writes synchronously, so the
                    // clear is finished before the constructor returns.
                    val empty = synchronized(this) {
                        (target as SharedPreferences).all.isEmpty()
                    }
                    // On a fresh install the preferences are still empty, so nothing is logged or
                    // cleared. Only data left over from a restore is wiped.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            (target as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // A failed marker creation is only logged, and only at debug level. The
                // preferences stay untouched, and the next construction tries the marker again
                // because it still does not exist.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(view: TextView) {
        kind = 28
        // Kind 28 wraps the view in the emoji helper and keeps nothing else.
        target = TextViewHelper(view)
    }

    constructor(threadFactory: TaskThreadFactory) {
        kind = 16
        // With zero core threads, no upper bound and a SynchronousQueue, each task is handed
        // straight to a thread: an idle one if there is one, otherwise a new one. Idle threads end
        // after 60 seconds.
        target = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory
        )
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (kind) {
            // Kind 25 wraps an ActionMenuView and returns false when s0 is null. Otherwise s0 must
            // be a FirstCheckListener whose target is a Toolbar.
            25 -> return (target as ActionMenuView).s0?.let {
                val toolbar = (it as FirstCheckListener).target as Toolbar

                var handled = false
                // Providers are asked in list order, and the first one that returns true ends the
                // search. Iterating a CopyOnWriteArrayList sees a snapshot, so a provider may add
                // or remove listeners while it is called.
                for (listener in toolbar.y0.providers as CopyOnWriteArrayList<*>) {
                    if ((listener as MenuItemProvider).onMenuItemSelected(item)) {
                        handled = true
                        break
                    }
                }
                // The window callback is asked, with feature id 0, only when no provider handled
                // the item. Without A0 the result is false.
                if (!handled) {
                    val clickListener = toolbar.A0
                    handled = if (clickListener != null) {
                        (clickListener as ActionBarItemListener).actionBar.callbackWrapper.windowCallback
                            .onMenuItemSelected(0, item)
                    } else {
                        false
                    }
                }
                handled
            } ?: false
            else -> {
                // Every kind other than 25 expects a Toolbar and forwards to its G0 callback,
                // returning false when that is null.
                val callback = (target as Toolbar).G0
                return callback?.onMenuItemSelected(menu, item) ?: false
            }
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        when (kind) {
            25 -> {
                (target as ActionMenuView).n0?.onMenuModeChange(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.c.l0
                // Providers get onPrepareMenu only when l0 is null or isOverflowShowing() returns
                // false. G0 is notified in both cases, after the providers.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    (toolbar.y0.providers as CopyOnWriteArrayList<MenuItemProvider>).forEach {
                        it.onPrepareMenu(menu)
                    }
                }
                toolbar.G0?.onMenuModeChange(menu)
            }
        }
    }

    fun add(node: FileItem) {
        // Only attached nodes may enter the set. For any other node, Logger.fail runs and, if it
        // returns, a NullPointerException is thrown before the set is touched.
        if (!node.isAttached()) {
            Logger.fail("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (target as NodeTreeSet).add(node)
    }

    override fun getResolvedSize(): Long {
        val node = target as RippleNode
        // Example: if the node's own source gives 16L and no ripple configuration is found, the
        // content colour is returned. If the configuration also holds 16L, the content colour is
        // returned as well.
        var color = node.colorSource.getResolvedSize()
        // 16L marks an unspecified color, so fall back to the ripple configuration, then the content color
        if (color == 16L) {
            val configuration = NodeLocals.getStationColor(node, RippleLocals.configuration) as RippleConfig?
            if (configuration != null) {
                color = configuration.color
                if (color != 16L) {
                    return color
                }
            }
            // This cast assumes a content colour is always provided. A null lookup here throws
            // instead of falling back further.
            color = (NodeLocals.getStationColor(node, ContentLocals.contentColor) as ColorValue).value
        }
        return color
    }

    override fun build(): LoadOptions {
        // Target may be null. Each such call then returns a new default LoadOptions, so changes
        // made to it are not kept between calls.
        val options = target as LoadOptions?
        return options ?: LoadOptions()
    }

    override fun resolveKeyCommand(event: KeyEvent): KeyCommand? {
        // The modifier groups are tested in a fixed order: Shift+Ctrl, then Ctrl, Shift and Alt.
        // Ctrl+Shift+Left therefore gives SELECT_LEFT_WORD, never LEFT_WORD. A key that does not
        // match in the chosen group gives null and is not tried in a later group.
        val command = if (event.isShiftPressed && event.isCtrlPressed) {
            val key = a_2.b(event.keyCode)
            if (KeyValues.sameKey(key, MappedKeyCodes.left)) {
                KeyCommand.SELECT_LEFT_WORD
            } else if (KeyValues.sameKey(key, MappedKeyCodes.right)) {
                KeyCommand.SELECT_RIGHT_WORD
            } else if (KeyValues.sameKey(key, MappedKeyCodes.up)) {
                KeyCommand.SELECT_PREV_PARAGRAPH
            } else if (KeyValues.sameKey(key, MappedKeyCodes.down)) {
                KeyCommand.SELECT_NEXT_PARAGRAPH
            } else {
                null
            }
        } else if (event.isCtrlPressed) {
            val key = a_2.b(event.keyCode)
            when {
                KeyValues.sameKey(key, MappedKeyCodes.left) -> {
                    KeyCommand.LEFT_WORD
                }
                KeyValues.sameKey(key, MappedKeyCodes.right) -> {
                    KeyCommand.RIGHT_WORD
                }
                KeyValues.sameKey(key, MappedKeyCodes.up) -> {
                    KeyCommand.PREV_PARAGRAPH
                }
                KeyValues.sameKey(key, MappedKeyCodes.down) -> {
                    KeyCommand.NEXT_PARAGRAPH
                }
                // This maps to DELETE_PREV_CHAR, not a word deletion, unlike the forward-delete
                // and backspace entries below it.
                KeyValues.sameKey(key, MappedKeyCodes.deleteChar) -> {
                    KeyCommand.DELETE_PREV_CHAR
                }
                KeyValues.sameKey(key, MappedKeyCodes.forwardDelete) -> {
                    KeyCommand.DELETE_NEXT_WORD
                }
                KeyValues.sameKey(key, MappedKeyCodes.backspace) -> {
                    KeyCommand.DELETE_PREV_WORD
                }
                KeyValues.sameKey(key, MappedKeyCodes.deselect) -> {
                    KeyCommand.DESELECT
                }
                else -> {
                    null
                }
            }
        } else if (event.isShiftPressed) {
            val key = a_2.b(event.keyCode)
            when {
                KeyValues.sameKey(key, MappedKeyCodes.lineStart) -> {
                    KeyCommand.SELECT_LINE_LEFT
                }
                KeyValues.sameKey(key, MappedKeyCodes.lineEnd) -> {
                    KeyCommand.SELECT_LINE_RIGHT
                }
                else -> {
                    null
                }
            }
        } else if (event.isAltPressed) {
            val key = a_2.b(event.keyCode)
            when {
                KeyValues.sameKey(key, MappedKeyCodes.backspace) -> {
                    KeyCommand.DELETE_FROM_LINE_START
                }
                KeyValues.sameKey(key, MappedKeyCodes.forwardDelete) -> {
                    KeyCommand.DELETE_TO_LINE_END
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
        // Anything not mapped here, including a plain key with no modifiers, goes to the target's
        // own resolver, so target must be a FirstCheckListener.
        return command ?: (target as FirstCheckListener).resolveKeyCommand(event)
    }

    fun getLineOffset(line: Int): Float {
        val layout = target as ListState
        val textLayout = layout.layoutInfo()
        // With no visible items there is nothing to measure. Returning 0 here also keeps the
        // average below from dividing by zero.
        if (textLayout.visibleItems.isEmpty()) return 0f
        val currentLine = textLayout.visibleItems.find {
            (it as VisibleItem).index == line
        } as VisibleItem?
        return if (currentLine == null) {
            // Estimate the offset from the average size of the visible items
            val avg = textLayout.visibleItems.sumOf {
                (it as VisibleItem).size
            } / textLayout.visibleItems.size
            val avgLineHeight = avg + textLayout.spacing
            (((line - getScrollOffset()) *
                avgLineHeight).toFloat() -
                layout.position.offset.intValue())
        } else {
            // A visible line returns its measured offset directly, so the estimate is used only
            // for lines outside the visible items.
            currentLine.offset.toFloat()
        }
    }

    fun getScrollOffset(): Int {
        val layout = target as ListState
        // This is the index from the list's scroll position, not a pixel distance. getLineOffset
        // multiplies it by the average line height.
        val scrollY = layout.position.index.intValue()
        return scrollY
    }

    fun onReset() { }

    fun handleUncaughtException(
        settingsProvider: SettingsProvider,
        thread: Thread,
        ex: Throwable,
    ) {
        val controller = target as CrashController

        // The whole handling holds the controller's lock, so uncaught exceptions from several
        // threads are handled one after another.
        synchronized(controller) {
            val msg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            // The time is taken before the task is queued, so it records when the exception was
            // handled here rather than when the task later runs.
            val now = System.currentTimeMillis()
            val worker = controller.workers.commonWorker
            val job = UncaughtExceptionTask(controller, now, ex, thread, settingsProvider)
            // Chain the handling onto the worker's queue of tasks
            val task = synchronized(worker.lock) {
                // The new task runs only after every task already queued on the worker. Replacing
                // tail under worker.lock keeps concurrent appends from losing a link.
                worker.tail = worker.tail.continueWithTask(worker.executor, ContinuationAdapter(job, 24))
                worker.tail
            }
            try {
                // The crashing thread waits here. A timeout is logged as a settings timeout and
                // any other exception is logged with its stack trace; neither is rethrown, so the
                // method always returns normally.
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    @Throws(JSONException::class)
    fun handleSettingsData(json: JSONObject): FrameInfo {
        // A missing or non-integer settings_version makes getInt throw JSONException, which
        // propagates as declared.
        val version = json.getInt("settings_version")
        // Only version 3 gets the d_2 parser. Any other number is logged and falls back to k_2, so
        // unknown versions still produce a FrameInfo.
        val settingsData: JsonFrameParser = when (version) {
            3 -> com.bumptech.glide.d_2()
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                    null
                )
                k_2()
            }
        }
        // Target must be a k_2, and it is passed to whichever parser was chosen, together with the
        // same JSON.
        return settingsData.parseFromJson(
            target as k_2, json
        )
    }

    fun load(): JSONObject? {
        var fis: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        // Returns null when the file does not exist or when reading or parsing fails. The finally
        // block runs even after the early return, so an opened stream is always handed to
        // closeOrLog.
        try {
            val settingsFile = target as File
            if (settingsFile.exists()) {
                fis = FileInputStream(settingsFile)
                return JSONObject(IoUtils.readString(fis))
            }
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
        } catch (exc: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exc)
        } finally {
            IoUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
        return null
    }

    fun remove(node: FileItem): Boolean {
        // This has the same attached-node rule as add. The result is true only if the set held the
        // node and removed it.
        if (!node.isAttached()) {
            Logger.fail("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (target as NodeTreeSet).remove(node)
    }

    fun updateSelection(
        pos: LayoutPosition,
        startOffset: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment,
    ) {
        // The selection is computed but not stored here; only the mode changes. A collapsed range
        // (start equals end) gives Cursor, anything wider gives Selection.
        val mode = when (TextRanges.isCollapsed(
            TextSelectionManager.computeSelection(
                target as TextSelectionManager,
                pos,
                startOffset,
                isStartHandle,
                false,
                adjustment,
                false
            ),
        )) {
            true -> SelectionMode.Cursor
            false -> SelectionMode.Selection
        }
        (target as TextSelectionManager).setSelectionMode(mode)
    }

    override fun onChange() {
        // This is the inverse-binding callback: each branch reads the current value from the bound
        // view and writes it into the view model. When the view model or its holder field is null,
        // the value is dropped without error.
        when (kind) {
            0 -> {
                val binding: ToggleBinding = target as ToggleBindingImpl
                // The checkbox state is copied into the LiveData named checked. Kind 2 does the
                // same for a second checkbox into login.
                val checked = binding.mCheckBoxB.isChecked
                val viewModel = binding.mSelection
                if (viewModel != null) {
                    val liveData = viewModel.checked
                    if (liveData != null) {
                        liveData.value = checked
                    }
                }
            }
            1 -> {
                val binding = target as LoginBindingImpl
                val textString = TextViewBindingAdapter.getTextString(binding.passwordInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val loginData = viewModel.loginData
                    if (loginData != null) {
                        loginData.password = textString
                    }
                }
            }
            2 -> {
                val binding: LogoBinding = target as LogoBindingImpl
                val checked = binding.secondCheckbox.isChecked
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.login
                    if (liveData != null) {
                        liveData.value = checked
                    }
                }
            }
            3 -> {
                val binding: ResetPasswordBinding = target as ResetPasswordBindingImpl
                val textString = TextViewBindingAdapter.getTextString(binding.emailInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val resetData = viewModel.resetPasswordData
                    if (resetData != null) {
                        resetData.email = textString
                    }
                }
            }
            4 -> {
                val binding = target as UpdatePasswordBindingImpl
                val textString = TextViewBindingAdapter.getTextString(binding.passwordInput)
                val viewModel = binding.mViewModel
                if (viewModel != null) {
                    val passwordData = viewModel.updatePasswordData
                    if (passwordData != null) {
                        passwordData.password = textString
                    }
                }
            }
            5 -> {
                val binding = target as CompanyBindingImpl
                // Reads the text field inside the input layout and stores it in companyName
                // through set, not through a property assignment.
                val textString = TextViewBindingAdapter.getTextString(binding.mInputLayout.editText)
                val viewModel = binding.mViewModel
                if (viewModel != null) {
                    val code = viewModel.companyName
                    if (code != null) {
                        code.set(textString)
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 5 lands here, so a wrong kind paired with a different
                // binding fails on this cast.
                val binding: SettingsBinding = target as SettingsBindingImpl
                val textString = TextViewBindingAdapter.getTextString(binding.nameText)
                val viewModel = binding.mModel
                if (viewModel != null) {
                    val user = viewModel.user
                    if (user != null) {
                        user.name = textString
                    }
                }
            }
        }
    }

    override fun then(result: FrameInfo?): Task<Void?> {
        // A null result means settings were not available at startup. Cached reports are then left
        // unsent, but the returned task still succeeds, so the chain after it continues.
        if (result == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult<Void?>(null)
        } else {
            val holder = target as ControllerHolder
            // Reports are prepared before they are sent, both on the same controller and on the
            // common worker used by uncaught-exception handling.
            CrashController.prepareReports(holder.controller as CrashController)
            val controller = holder.controller as CrashController
            controller.reports.sendReports(null, controller.workers.commonWorker)
            // trySetResult does not throw if reportsHandled was already completed, so repeated
            // calls are harmless here.
            controller.reportsHandled.trySetResult(null)
            return Tasks.forResult<Void?>(null)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 15 prints the set's contents. Every other kind, including set-backed ones
            // built with other kinds, uses Object.toString.
            15 -> (target as NodeTreeSet).toString()
            else -> super.toString()
        }
    }
}
