/*
 * Adapts a callback with no arguments to TabLayout's selection listener.
 */
package utils

import com.google.android.material.tabs.TabLayout

/** Runs [onSelected] whenever another tab is selected. */
class TabSelectedListener(private val onSelected: () -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onSelected()

    /**
     * Unselect and reselect are ignored, so tapping the current tab again does not call
     * onSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
