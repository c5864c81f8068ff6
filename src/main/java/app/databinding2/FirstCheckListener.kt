/*
 * Routes many unrelated callbacks through one class: each instance holds an untyped target and an
 * integer kind, and each interface method casts the target to the one type it expects. Calling a
 * method on an instance built for a different target therefore throws ClassCastException. Only
 * onChange reads kind, copying a bound view's current text or checkbox state into the matching
 * view model. The Bundle helpers build on each other: getStringValue resolves a key with a prefix
 * fallback, getJsonArray and the number parsers use it, and the localized lookups combine these
 * with app resources. The other methods handle menu hover and panel events, key-to-command
 * mapping, crash report upload, swipe dismissal and parcel writing, and each reads only the
 * target.
 */
package app.databinding2

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

import accessibility.ViewCommand
import actionbar.ToolbarBar
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import crashes.CrashContext
import crashes.CrashController
import graphics.ColorSource
import graphics.DrawPath
import graphics.OutlineShape
import graphics.PathOutline
import graphics.ShapeOutline
import instance.InstanceHolder
import key.ComposeKeyEvent
import key.KeyCodes
import key.KeyEvents
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuTree
import menu.PresenterCallback
import menu.ShowingMenu
import menu.SubMenuTree
import pool.IdleConnectionPool
import provider.ValueProvider
import runnables.ActionRunnable
import scheduling.TaskScheduler
import storage.EventDatabaseHelper
import style.LongValue
import textedit.EditTextSupport
import textinput.KeyCommand
import textinput.KeyCommandMapping
import textinput.MappedKeys
import textinput.ShortcutModifierCheck
import unit.Direction
import unit.ScreenDensity
import unit.TextUnitTypes
import unit.TextUnits
import widget.MenuHoverListener
import widget.MenuItemListener
import widget.OverflowPresenter

import java.util.Arrays
import widget.swipeDirection
import app.databinding2.FragmentLoginBinding as LoginBindingImpl
import app.databinding2.FragmentLogoBinding as OptionCheckBindingImpl
import app.databinding2.OrderDetailsBinding as StoreOrderBindingImpl
import app.databinding2.TextRowBinding as CompanyBindingImpl
import app.databinding2.InputFieldBinding as TextFieldBindingImpl
import java.util.MissingFormatArgumentException
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements every interface at once, so which methods work depends on what the constructor stored
 * in target.
 */
class FirstCheckListener : InverseBindingListener, SuccessContinuation<Any?, Void?>, MenuCallback, ValueProvider,
        KeyCommandMapping, OutlineShape, MenuHoverListener, PresenterCallback, MenuItemListener, ViewCommand, ColorSource {

    /**
     * Stores target and kind as given; the secondary constructors below all delegate here with a
     * fixed kind or a target they build.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onChange() {
        // Kinds 0 to 4 each pick one binding type. Every other kind, including those set by the
        // secondary constructors, falls to else and casts target to TextFieldBindingImpl.
        when(kind) {

            0 -> {
                val item = target as CheckBindingImpl
                val checked = item.mCheckBoxA.isChecked
                val viewModel = item.mSelection
                viewModel?.let {
                    it.checked?.value = !checked
                }
            }

            1 -> {
                val items = target as LoginBindingImpl
                // getTextString reads the view's current text as a String; if the view model is
                // null, the text is read but not stored.
                val weight = TextViewBindingAdapter.getTextString(items.emailInput)
                val viewModel = items.viewModel
                // The safe calls skip the write when either the view model or its loginData is
                // null.
                viewModel?.loginData?.email = weight
            }

            2 -> {
                val item = target as OptionCheckBindingImpl
                val checked = item.firstCheckbox.isChecked
                val viewModel = item.viewModel
                viewModel?.let {
                    it.login?.value = !checked
                }


            }
            3 -> {
               val items = target as StoreOrderBindingImpl
                val weight = TextViewBindingAdapter.getTextString(items.orderNameEditText)
                val viewModel = items.viewModel
                viewModel?.orderData?.name = weight
            }
            4 -> {
               val items = target as CompanyBindingImpl
                val weight = TextViewBindingAdapter.getTextString(items.labelText)
                val viewModel = items.mModel
                viewModel?.user?.companyName = weight
            }
            else -> {
                // _input is assigned only when both the view model and its _input holder are
                // non-null.
                val items = target as TextFieldBindingImpl
                val weight = TextViewBindingAdapter.getTextString(items.input)
                val viewModel = items.viewModel
                viewModel?.let {
                    val p = it._input
                    p?.value = weight
                }
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuTree, item: MenuItem): Boolean {
        // Reports every selection as not handled.
        return false
    }

    override fun onMenuModeChange(menu: MenuTree) {
        val actionBar = target as ToolbarBar
        // Overflow state picks the direction: an open overflow reports the panel closed, otherwise
        // it reports the panel opened.
        val overflowShowing = actionBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val windowCallback = actionBar.windowCallback
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    override fun onOpenSubMenu(subMenu: MenuTree): Boolean {
        val presenter = target as OverflowPresenter
        val currentMenu = presenter.menu
        // Identity check: the presenter's own menu is not treated as a submenu, so nothing is
        // recorded or forwarded.
        if (subMenu === currentMenu) {
            return false
        }

        // The cast assumes any other menu passed here is a SubMenuTree; its item id is stored on
        // the presenter before the callback runs.
        presenter.openSubMenuId = (subMenu as SubMenuTree).item.itemId

        val callback = presenter.callback
        // Without a callback the open is reported as not handled.
        return callback?.onOpenSubMenu(subMenu) ?: false
    }

    override fun onItemHoverEnter(menu: MenuTree, item: MenuEntry) {
        val popup = (target as CascadingPopup)
        // A null token clears every pending hover runnable, so only the newest hover can fire.
        popup.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val n = popup.showingMenus.size
        var i = 0
        // Linear search for the showing entry whose menu is the same object as the hovered one; i
        // ends at -1 when none matches.
        while (true) {
            if (i >= n) {
                i = -1
                break
            } else if (menu === (popup.showingMenus[i] as ShowingMenu).menu) {
                break
            } else {
                i++
            }
        }
        // Hovering over a menu that is no longer showing posts nothing.
        if (i == -1) {
            return
        }
        val nextI: Int = i + 1
        // Takes the entry after the hovered one, or null when the hovered menu is last; e.g. with
        // showing menus [A, B], hovering in A gives i = 0 and nextItem = B.
        val nextItem = if (nextI < popup.showingMenus.size) popup.showingMenus[nextI] as ShowingMenu else null
        val r = ActionRunnable(this, nextItem, item, menu, 1)
        val uptimeTimestamp: Long = SystemClock.uptimeMillis() + (200)
        // Posting with menu as the token lets onItemHoverExit cancel exactly this runnable, which
        // runs 200 ms of uptime later.
        popup.subMenuHoverHandler.postAtTime(r, menu, uptimeTimestamp)
    }

    override fun onItemHoverExit(menu: MenuTree, item: MenuEntry) {
        val popup = (target as CascadingPopup)
        // Cancels only runnables posted with this menu as token and leaves pending hovers of other
        // menus.
        popup.subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onCloseMenu(menu: MenuTree, allMenusAreClosing: Boolean) {
        // Closing a submenu also closes its root menu with false before the presenter callback is
        // told.
        if (menu is SubMenuTree) {
            menu.rootMenu.close(false)
        }
        val cb = (target as OverflowPresenter).callback
        // The original menu is forwarded, not its root.
        cb?.onCloseMenu(menu, allMenusAreClosing)

    }

    fun getLightSettings(): IntArray? {
        // Expects exactly three entries, a color string and two ints; e.g. ["#FF0000", 100, 200]
        // gives [Color.RED, 100, 200].
        val arr = getJsonArray("gcm.n.light_settings")
        arr ?: return null
        val res = IntArray(3)
        try {
            if (arr.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // parseColor throws IllegalArgumentException for an unknown color string, which is
            // caught below just like the explicit rejection of Color.BLACK.
            val argb = Color.parseColor(arr.optString(0))
            if (argb != Color.BLACK) {
                res[0] = argb
            } else {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            // optInt gives 0 for a missing or non-numeric entry, so these two slots never fail the
            // whole array.
            res[1] = arr.optInt(1)
            res[2] = arr.optInt(2)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams", "LightSettings is invalid: " + arr + ". " +
                        "Skipping setting LightSettings"
            )
            return null
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams", "LightSettings is invalid: " + arr + ". " +
                        e.message + ". Skipping setting LightSettings"
            )
            return null
        }
        return res
    }

    fun writeByte2(byte: Byte) {
        (target as Parcel).writeByte(byte)
    }

    fun writeFloat2(float: Float) {
        (target as Parcel).writeFloat(float)
    }

    // Writes the unit type tag as a byte, then the value unless the type is 0
    fun writeFlags(longArg: Long) {
        // Maps the unit type to a one-byte tag: 0L to 0, 0x100000000 to 1, 0x200000000 to 2.
        val type = TextUnits.typeOf(longArg)
        val int = when {
            TextUnitTypes.same(type, 0L) -> 0
            TextUnitTypes.same(type, 0x100000000) -> 1
            TextUnitTypes.same(type, 0x200000000) -> 2
            else -> 0
        }
        writeByte2(int.toByte())
        // Reads the type again; for type 0 only the tag byte is written, so whatever reads this
        // stream has to check the tag before reading a float.
        if (!TextUnitTypes.same(TextUnits.typeOf(longArg), 0L)) {
            val c: Float = TextUnits.valueOf(longArg)
            writeFloat2(c)
        }
    }

    fun getBoolean(key: String): Boolean {
        val string = getStringValue(key)
        // True for "1" or, ignoring case, "true"; a missing key gives null, which parseBoolean
        // treats as false.
        return "1" == string || java.lang.Boolean.parseBoolean(string)
    }

    fun getVibrateTimings(): LongArray? {
        val arr = getJsonArray("gcm.n.vibrate_timings")
        arr ?: return null
        try {
            // At least two timings are required; an empty or one-element array is rejected through
            // the same catch as a parse error.
            if (arr.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val len = arr.length()
            val res = LongArray(len)
            // optLong gives 0 for entries that are not numbers, so e.g. [0, 250, "x"] becomes [0,
            // 250, 0].
            for (i in 0 until len) res[i] = arr.optLong(i)
            return res
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams", "User defined vibrateTimings is invalid: " + arr + ". " +
                        "Skipping setting vibrateTimings."
            )
            return null
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams", "User defined vibrateTimings is invalid: " + arr + ". " +
                        "Skipping setting vibrateTimings."
            )
            return null
        }
    }

    fun getJsonArray(key: String): JSONArray? {
        val jsonArrayString = getStringValue(key)
        // A null or empty value returns null without logging; only text that fails to parse is
        // logged.
        if (TextUtils.isEmpty(jsonArrayString)) {
            return null
        }
        try {
            return JSONArray(jsonArrayString)
        } catch (e: JSONException) {
            // The log shows the key without its gcm.n. prefix.
            Log.w(
                "NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": "
                        + jsonArrayString + ", falling back to default"
            )
            return null
        }
    }

    fun getStringValue(key: String): String? {
        val b = target as Bundle
        var actualKey: String = key
        // The fallback applies only when the exact key is absent and starts with gcm.n.; e.g. with
        // gcm.n.title missing but gcm.notification.title present, the latter is read.
        if (!b.containsKey(actualKey)
            && actualKey.startsWith("gcm.n.")
        ) {
            val keyToTry: String = key.replace("gcm.n.", "gcm.notification.")
            if (b.containsKey(keyToTry)) {
                actualKey = keyToTry
            }
        }
        // If neither key is present, getString returns null.
        return b.getString(actualKey)
    }

    fun getInteger(key: String): Int? {
        val stringValue = getStringValue(key)
        // Empty and missing values both return null, the same as unparsable text.
        if (TextUtils.isEmpty(stringValue)) {
            return null
        }
        try {
            return Integer.parseInt(stringValue)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key)
                        + "(" + stringValue + ") into an int"
            )
            return null
        }
    }

    fun getEventTime(): Long? {
        val eventTimestampString: String? = getStringValue("gcm.n.event_time")
        if (TextUtils.isEmpty(eventTimestampString)) {
            return null
        }
        try {
            return java.lang.Long.parseLong(eventTimestampString)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time")
                        + "(" + eventTimestampString + ") into a long"
            )
        }
        return null
    }

    fun getLocalizedKey(key: String): String? {
        // e.g. gcm.n.title looks up gcm.n.title_loc_key, with the same gcm.notification. fallback
        // as any other key.
        return getStringValue(key.plus("_loc_key"))
    }

    fun getLocalizedArgs(key: String): Array<Any?>? {
        // Each element is turned into a string with optString, so numbers reach the format as
        // text.
        val messageArgs: JSONArray = getJsonArray(key + "_loc_args") ?: return null
        val len: Int = messageArgs.length()
        val res = arrayOfNulls<Any>(len)
        for (i in 0 until len) {
            res[i] = messageArgs.optString(i)
        }
        return res
    }

    fun getLocalizedString(res: Resources, packageName: String, key: String): String? {
        // First check if key is defined locally and return it
        var localizedString: String? = getStringValue(key)
        if (!TextUtils.isEmpty(localizedString)) {
            return localizedString
        }

        // It is not defined locally, check if the key is defined in the resources
        val locKey: String? = getLocalizedKey(key)
        if (!TextUtils.isEmpty(locKey)) {
            // getIdentifier returns 0 when packageName has no string resource with that name.
            val id: Int = res.getIdentifier(locKey, "string", packageName)
            if (id == 0) {
                Log.w(
                    "NotificationParams", stripNotificationPrefix(key
                        .plus("_loc_key")) + " " +
                            "resource not found: " + key + " Default value will be used.")
            } else {
                // Without _loc_args the resource is used unformatted; with them, a format that
                // needs more arguments than given yields null.
                val args: Array<Any?>? = getLocalizedArgs(key)
                localizedString =
                    if (args == null) {
                        res.getString(id)
                    } else {
                        try {
                            res.getString(id, *args)
                        } catch (e: MissingFormatArgumentException) {
                            Log.w("NotificationParams", "Missing format argument for " +
                                            stripNotificationPrefix(key) + ": " +
                                            Arrays.toString(args) + " Default value will be used.", e)
                            null
                        }

                    }
                return localizedString
            }
        }
        // Reached when there is neither a direct value nor a loc key.
        return null
    }


    companion object {
        @JvmStatic
        fun isFlagSet(from: Bundle): Boolean {
            // Checks both spellings of the flag key; only the exact string "1" counts.
            return "1" == from.getString("gcm.n.e") ||
                    "1" == from.getString(
                        "gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            // 6 is the length of gcm.n.; e.g. gcm.n.event_time becomes event_time, while
            // gcm.notification. keys come back unchanged.
            return if (key.startsWith("gcm.n.")) key
                .substring(6) else key
        }
    }

    override fun resolveKeyCommand(event: KeyEvent): KeyCommand? {
        val keyEvent = ComposeKeyEvent(event)
        // The target is called as a function to test the shortcut modifier on the wrapped event.
        val checkModifiers = target as ShortcutModifierCheck
        // Branch order matters: the first true condition wins, and a branch that matches no key
        // ends at the final return null without trying later branches.
        when {
            // With the modifier and Shift held, only Z maps, to REDO; any other key gives null.
            checkModifiers(keyEvent) && event.isShiftPressed -> {
                if (KeyCodes.same(android.support.v4.media.session.a_2.b(event.keyCode), MappedKeys.keyZ)) {
                    return KeyCommand.REDO
                }
            }
            checkModifiers(ComposeKeyEvent(event)) -> {
                val key = KeyEvents.keyOf(event)
                return when {
                    // With the modifier, Insert counts as COPY, while Shift+Insert below maps to
                    // PASTE.
                    KeyCodes.same(key, MappedKeys.keyC) || KeyCodes.same(key, MappedKeys.insert) -> KeyCommand.COPY
                    KeyCodes.same(key, MappedKeys.keyV) -> KeyCommand.PASTE
                    KeyCodes.same(key, MappedKeys.keyX) -> KeyCommand.CUT
                    KeyCodes.same(key, MappedKeys.keyA) -> KeyCommand.SELECT_ALL
                    KeyCodes.same(key, MappedKeys.keyY) -> KeyCommand.REDO
                    KeyCodes.same(key, MappedKeys.keyZ) -> KeyCommand.UNDO
                    else -> null
                }
            }
            // Ctrl held without a passing modifier check maps nothing.
            event.isCtrlPressed -> {
            }
            event.isShiftPressed -> {
                val key = android.support.v4.media.session.a_2.b(event.keyCode)
                return when {
                    KeyCodes.same(key, MappedKeys.directionLeft) -> KeyCommand.SELECT_LEFT_CHAR
                    KeyCodes.same(key, MappedKeys.directionRight) -> KeyCommand.SELECT_RIGHT_CHAR
                    KeyCodes.same(key, MappedKeys.directionUp) -> KeyCommand.SELECT_UP
                    KeyCodes.same(key, MappedKeys.directionDown) -> KeyCommand.SELECT_DOWN
                    KeyCodes.same(key, MappedKeys.pageUp) -> KeyCommand.SELECT_PAGE_UP
                    KeyCodes.same(key, MappedKeys.pageDown) -> KeyCommand.SELECT_PAGE_DOWN
                    KeyCodes.same(key, MappedKeys.moveHome) -> KeyCommand.SELECT_LINE_START
                    KeyCodes.same(key, MappedKeys.moveEnd) -> KeyCommand.SELECT_LINE_END
                    KeyCodes.same(key, MappedKeys.insert) -> KeyCommand.PASTE
                    else -> null
                }
            }
            else -> {
                // Plain keys: navigation, editing and the dedicated clipboard keys.
                val key = android.support.v4.media.session.a_2.b(event.keyCode)
                return when {
                    KeyCodes.same(key, MappedKeys.directionLeft) -> KeyCommand.LEFT_CHAR
                    KeyCodes.same(key, MappedKeys.directionRight) -> KeyCommand.RIGHT_CHAR
                    KeyCodes.same(key, MappedKeys.directionUp) -> KeyCommand.UP
                    KeyCodes.same(key, MappedKeys.directionDown) -> KeyCommand.DOWN
                    KeyCodes.same(key, MappedKeys.pageUp) -> KeyCommand.PAGE_UP
                    KeyCodes.same(key, MappedKeys.pageDown) -> KeyCommand.PAGE_DOWN
                    KeyCodes.same(key, MappedKeys.moveHome) -> KeyCommand.LINE_START
                    KeyCodes.same(key, MappedKeys.moveEnd) -> KeyCommand.LINE_END
                    KeyCodes.same(key, MappedKeys.enter) -> KeyCommand.NEW_LINE
                    KeyCodes.same(key, MappedKeys.backspace) -> KeyCommand.DELETE_PREV_CHAR
                    KeyCodes.same(key, MappedKeys.delete) -> KeyCommand.DELETE_NEXT_CHAR
                    KeyCodes.same(key, MappedKeys.paste) -> KeyCommand.PASTE
                    KeyCodes.same(key, MappedKeys.cut) -> KeyCommand.CUT
                    KeyCodes.same(key, MappedKeys.copy) -> KeyCommand.COPY
                    KeyCodes.same(key, MappedKeys.tab) -> KeyCommand.TAB
                    else -> null
                }
            }
        }
        return null
    }

    override fun then(settings: Any?): Task<Void?> {

        // Null settings give an already completed task instead of a failed one.
        settings ?: run {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult<Void?>(null)
        }

        val crashContext = target as CrashContext
        // whenAll completes once both the report task and the upload for the current session
        // finish, and fails if either fails.
        return Tasks.whenAll(
                CrashController.reportTask(crashContext.controller),
                crashContext.controller
                        .uploader
                        .upload(null, crashContext.controller.session.identifier)
        )

    }

    override fun newSession(size: Long, layoutDirection: Direction, density: ScreenDensity): ShapeOutline {
        // Builds a new PathOutline around the target path on each call.
        return PathOutline(target as DrawPath)
    }

    override fun getTimestamp(): Long {
        return ((target as LongValue).value)
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // If the behavior refuses the view, nothing moves and false is returned.
        if (behavior.canSwipeDismissView(view)) {
            // 1 is View.LAYOUT_DIRECTION_RTL.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.swipeDirection
            // Direction 0 in RTL or direction 1 in LTR moves the view left by its width, every
            // other case moves it right; e.g. an LTR view 300 px wide with direction 0 moves +300.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            // The view is fully transparent after the offset, so it looks dismissed in one step.
            view.alpha = 0.0f
            return true
        }
        return false
    }

    fun filterBundle(): Bundle {
        val src = target as Bundle
        // Works on a copy: keys are read from src while removals go to dest, so the set being
        // iterated does not change.
        val dest = Bundle(src)
        for (key in src.keySet()) {
            // Keeps only the key from and keys starting with google.c.a.; every other key is
            // removed.
            if (key.startsWith("google.c.a.")
                    || key == "from") {
                continue
            }
            dest.remove(key)
        }
        return dest
    }

    override fun get(): Any {
        // Each call builds a new helper from the holder's instance, which must be a Context, using
        // a fixed database name.
        return EventDatabaseHelper((target as InstanceHolder).instance as Context, EventDatabaseHelper.SCHEMA_VERSION, "com.google.android.datatransport.events")
    }

    /**
     * Untyped target that each method casts to the one type it needs.
     */
    @JvmField
    var target: Any?
    @JvmField
    val kind: Int

    /**
     * Kind 0x0e gets a null target; any other kind gets a new IdleConnectionPool on the shared
     * scheduler with minute units.
     */
    constructor(kind: Int): this(if(kind == 0x0e) null else
        IdleConnectionPool(TaskScheduler.shared, TimeUnit.MINUTES), kind)
    /**
     * Wraps the EditText in EditTextSupport and uses kind 0x1a.
     */
    constructor(editText: EditText) : this(EditTextSupport(editText), 0x1a)
    /**
     * Copies the bundle, so later puts or removes on the caller's bundle do not show here; null
     * throws NullPointerException with the message data.
     */
    constructor(from: Bundle?) : this(Bundle(from ?: throw NullPointerException("data")), 9)
    /**
     * Stores the crash context with kind 11.
     */
    constructor(crashContext: CrashContext, label: String) : this(crashContext, 11)
}
