/*
 * Callbacks for the template list screen, chosen by caseId. One maps a posted template list into
 * the adapter, one handles a finished page request, and one follows a Boolean loading state. The
 * page handler removes the loading footer that EndlessScrollListener added, merges the returned
 * templates into the view model and posts a delayed scroll on the first page. The loading handler
 * also pauses or unpauses that scroll listener.
 */
package app.main.callbacks

import actions.DelayedScrollAction
import app.auth.response.Success
import com.bumptech.glide.f_2
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Template
import com.prividex.brirorel.api.model.TemplatesResponse
import com.prividex.brirorel.main.TemplateListFragment

class TemplateListFragmentHandler(private val fragment: TemplateListFragment, private val caseId:Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(caseId){
            0->{
                p1 as List<Template>?
                    if(!p1.isNullOrEmpty()) {
                        // Each template is copied with its background and floor URLs passed
                        // through f_2.y with the thirty_pixels dimension. A missing background or
                        // floor stays null.
                        val temp = p1.map { template->
                                val templateBackground = template.background
                                val background = if(templateBackground != null) {
                                    val url = templateBackground.url
                                    templateBackground.copy(url = (if (url != null) f_2.y(url,  fragment.resources.getDimension(R.dimen.thirty_pixels)) else null).toString())
                                } else null
                                val templateFloor = template.floor
                                val floor = if (templateFloor != null) {
                                    val url = templateFloor.url
                                    templateFloor.copy(url = (if (url != null) f_2.y(url,  fragment.resources.getDimension(R.dimen.thirty_pixels)) else null).toString())
                                } else null
                                template.copy(background = background, floor = floor)
                            }
                        fragment.templateListAdapter.setItems(temp)
                    }

            }
            1 ->{
                p1 as Success?
                fragment.templateListAdapter.setFooter(false)
                // The position passed is itemCount as read after setFooter(false).
                fragment.templateListAdapter.notifyItemRemoved(fragment.templateListAdapter.itemCount)
                fragment.binding.list.isRefreshing = false
                // Templates are merged only when both the response and its data are non-null. The
                // response must be a TemplatesResponse, or the cast fails.
                if(p1?.response.run { if(this!= null) (this as TemplatesResponse).data else  null } != null) {
                    fragment.getViewModel().mergeTemplates(((p1 as Success).response as TemplatesResponse).data)
                }
                if(fragment.getViewModel().currentPage == 1) {
                    // On page 1, a DelayedScrollAction is posted on the root view to run 200 ms
                    // later.
                    fragment.binding.root.postDelayed(DelayedScrollAction(fragment, 2), 200)
                }
            }

            else->{
                p1 as Boolean
                fragment.binding.list.isRefreshing = p1
                // false unpauses EndlessScrollListener so it can request the next page, and true
                // keeps it from firing while loading.
                fragment.endlessRecyclerViewScrollListener.paused = p1
            }
        }
    }
}
