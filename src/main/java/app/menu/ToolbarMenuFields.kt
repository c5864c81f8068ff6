/*
 * Reads non-public fields of appcompat's Toolbar and ActionMenuView by reflection and exposes them
 * as extension properties, alongside aliases for appcompat and androidx.core menu types. Every
 * property goes through one helper that looks a field up by name along the class chain and returns
 * null when no class declares it. The menu-host property falls back to an empty
 * CopyOnWriteArrayList when either of its two fields is absent. The casting properties throw when
 * the value is null and their declared type is non-null.
 */
package app.menu

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import java.util.concurrent.CopyOnWriteArrayList

/*
 * The appcompat Toolbar and ActionMenuView fields that the menu kinds of MultiAdapter read. They
 * are package-private in appcompat, so they are read by reflection under their obfuscated names.
 */

/** appcompat's MenuBuilder.Callback. */
typealias MenuCallback = MenuBuilder.Callback

/** appcompat's MenuBuilder. */
typealias MenuModel = MenuBuilder

/** androidx.core's MenuProvider. */
typealias MenuItemProvider = androidx.core.view.MenuProvider

private fun Any.fieldValue(name: String): Any? {
    // The search starts at the runtime class, so a field declared in a superclass is still found
    // for a subclassed Toolbar or menu view.
    var type: Class<*>? = javaClass
    while (type != null) {
        try {
            val field = type.getDeclaredField(name)
            // The fields are not public, so without this step get throws IllegalAccessException.
            field.isAccessible = true
            // Returns the instance's current value, which may itself be null; the caller cannot
            // tell that apart from a missing field.
            return field.get(this)
        } catch (e: NoSuchFieldException) {
            // Only a missing field moves the search up one class; other reflection errors, such as
            // a SecurityException, propagate to the caller.
            type = type.superclass
        }
    }
    // Reached once no class up to Object declares the name.
    return null
}

/** Stand-in for MenuHostHelper as read here: its list of MenuProviders. */
class MenuHost(@JvmField val providers: Any?)

/** Toolbar.mMenuHostHelper with its mMenuProviders. */
val Toolbar.y0: MenuHost
    get() = MenuHost(fieldValue("mMenuHostHelper")?.fieldValue("mMenuProviders") ?: CopyOnWriteArrayList<Any?>())

/** Toolbar.mOnMenuItemClickListener. */
val Toolbar.A0: Any?
    get() = fieldValue("mOnMenuItemClickListener")

/** Toolbar.mMenuBuilderCallback. */
val Toolbar.G0: MenuBuilder.Callback?
    get() = fieldValue("mMenuBuilderCallback") as MenuBuilder.Callback?

/** Toolbar.mMenuView. */
val Toolbar.c: ActionMenuView
    get() = fieldValue("mMenuView") as ActionMenuView

/** ActionMenuView.mOnMenuItemClickListener. */
val ActionMenuView.s0: Any?
    get() = fieldValue("mOnMenuItemClickListener")

/** ActionMenuView.mMenuBuilderCallback. */
val ActionMenuView.n0: MenuBuilder.Callback?
    get() = fieldValue("mMenuBuilderCallback") as MenuBuilder.Callback?

/** ActionMenuView.mPresenter (package-private ActionMenuPresenter), read as the view it presents. */
val ActionMenuView.l0: ActionMenuView?
    get() = if (fieldValue("mPresenter") != null) this else null

/** ActionMenuPresenter.isOverflowMenuShowing, reached through its menu view. */
fun ActionMenuView.isOverflowShowing(): Boolean = isOverflowMenuShowing

/** Stand-in for ToolbarActionBar's menu click listener: the action bar it reports to. */
class ActionBarItemListener(@JvmField val actionBar: actionbar.ToolbarBar)
