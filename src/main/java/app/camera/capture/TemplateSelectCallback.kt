/*
 * Handles three kinds of result for the template selection fragment, chosen by kind. Kind 0 takes
 * a template list, rewrites each background and floor URL through f_2.y with a dimension resource,
 * and hands the copies to the adapter. Kind 1 takes a finished load: it drops the adapter footer,
 * resumes endless scrolling, stops the refresh spinner, merges any returned templates into the
 * view model and may schedule a delayed scroll. Any other kind mirrors a loading flag onto the
 * spinner and the scroll listener.
 */
package app.camera.capture

import app.auth.response.Success
import app.databinding2.RefreshableListBindingBase as RefreshableListBinding
import app.scroll.DelayedScrollAction
import com.bumptech.glide.f_2
import com.prividex.brirorel.api.model.Template
import com.prividex.brirorel.api.model.TemplatesResponse
import com.prividex.brirorel.main.order.TemplateSelectFragment

class TemplateSelectCallback(
    val fragment: TemplateSelectFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val templates = obj as List<Template>?
                if (templates != null) {
                    // A null or empty list leaves the adapter's current items untouched.
                    if (templates.isNotEmpty()) {
                        val mapped = ArrayList<Template>(templates.size)
                        for (template in templates) {
                            val bg = template.background
                            val resizedBg = bg?.copy(url = bg.url?.let {
                                f_2.y(it, fragment.resources.getDimension(2131100481))
                            }.toString())
                            val floor = template.floor
                            val resizedFloor = floor?.copy(url = floor.url?.let {
                                f_2.y(it, fragment.resources.getDimension(2131100481))
                            }.toString())
                            mapped.add(template.copy(background = resizedBg, floor = resizedFloor))
                        }
                        val adapter = fragment.templatesAdapter
                        adapter.setItems(mapped)
                    }
                }
            }
            1 -> {
                val response = obj as Success?
                val adapter = fragment.templatesAdapter
                adapter.hasFooter = false
                adapter.notifyItemRangeRemoved(adapter.itemCount, 1)
                // This pairs with the else branch, which pauses the listener while the loading
                // flag is true.
                fragment.endlessRecyclerViewScrollListener.paused = false
                val binding = (fragment.getBinding() as RefreshableListBinding).swipeRefresh
                binding.isRefreshing = false
                val responseData = response?.let { (it.response as TemplatesResponse?)?.data }
                if (responseData != null) {
                    val templates = response!!.response as TemplatesResponse
                    fragment.templateViewModel.mergeTemplates(templates.data)
                }
                // Only when the shared image request has ordinal 1 is a scroll action posted on
                // the list, to run 200 ms later.
                if (fragment.sharedViewModel.imageRequest?.ordinal == 1) {
                    val rv = (fragment.getBinding() as RefreshableListBinding).recyclerView
                    rv.postDelayed(DelayedScrollAction(fragment, 5), 200L)
                }
            }
            else -> {
                // For example, true shows the spinner and pauses endless scrolling, and false
                // hides the spinner and resumes scrolling.
                val loading = obj as Boolean
                (fragment.getBinding() as RefreshableListBinding).swipeRefresh.isRefreshing = loading
                fragment.endlessRecyclerViewScrollListener.paused = loading
            }
        }
    }
}
