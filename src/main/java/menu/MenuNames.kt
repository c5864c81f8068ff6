/*
 * Gives short names to appcompat menu types and holds the state of a cascading popup. That state
 * is the handler that times submenu openings and the list of menus now shown, each wrapped in a
 * ShowingMenu.
 */
package menu

import android.os.Handler
import androidx.appcompat.view.menu.MenuBuilder

/** appcompat's MenuBuilder.Callback. */
typealias MenuCallback = MenuBuilder.Callback

/** appcompat's MenuBuilder. */
typealias MenuTree = MenuBuilder

/** appcompat's SubMenuBuilder. */
typealias SubMenuTree = androidx.appcompat.view.menu.SubMenuBuilder

/** A menu item. */
typealias MenuEntry = android.view.MenuItem

/** appcompat's MenuPresenter.Callback. */
typealias PresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback

/** Stand-in for CascadingMenuPopup.CascadingMenuInfo (package-private in appcompat): a shown menu. */
class ShowingMenu(@JvmField val menu: MenuTree)

/**
 * Stand-in for appcompat's CascadingMenuPopup (package-private): the handler of delayed submenu
 * openings and the menus shown, outermost first.
 */
class CascadingPopup(@JvmField val subMenuHoverHandler: Handler) {
    /**
     * Starts empty. Entries are typed Any?, so reading one as a ShowingMenu needs a cast.
     */
    @JvmField
    val showingMenus: MutableList<Any?> = ArrayList()
}
