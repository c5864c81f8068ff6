/*
 * A Runnable that closes the menu held by next, when next is a ShowingMenu. It then performs
 * item's action in menu when the item is enabled and has a sub menu.
 */
package runnables

/**
 * Stand-in for the runnable CascadingMenuPopup posts on hover: closes the menu after [next],
 * then performs [item] in [menu] (kind 1).
 */
class ActionRunnable(
    @JvmField val owner: Any?,
    @JvmField val next: Any?,
    @JvmField val item: android.view.MenuItem,
    @JvmField val menu: androidx.appcompat.view.menu.MenuBuilder,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        (next as? menu.ShowingMenu)?.menu?.close(false)
        // A disabled item, or one without a sub menu, only closes the other menu.
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
