package menu

/** The action bar's menu callback (appcompat MenuBuilder.Callback). */
typealias ActionCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
