/*
 * Gives Kotlin names to appcompat and Material menu and swipe types: a listener alias, a marker
 * interface, a plain holder of presenter state, and a reflective reader of a swipe behaviour's
 * direction.
 */
package widget

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import com.google.android.material.behavior.SwipeDismissBehavior

/** appcompat's MenuItemHoverListener. */
typealias MenuHoverListener = androidx.appcompat.widget.MenuItemHoverListener

/**
 * Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener as the merged class
 * FirstCheckListener names it (it implements none of its methods).
 */
interface MenuItemListener

/**
 * Stand-in for appcompat's ActionMenuPresenter (package-private): its menu, the id of the item
 * whose submenu is open and the callback it reports to.
 */
class OverflowPresenter {
    @JvmField
    var menu: MenuBuilder? = null

    @JvmField
    var openSubMenuId: Int = 0

    @JvmField
    var callback: MenuPresenter.Callback? = null
}

/** SwipeDismissBehavior's swipeDirection (package-private in Material), read by reflection. */
val SwipeDismissBehavior<*>.swipeDirection: Int
    get() {
        // The field is looked up on every read, on SwipeDismissBehavior's own class, so instances
        // of subclasses are read too.
        val field = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection")
        field.isAccessible = true
        return field.getInt(this)
    }
