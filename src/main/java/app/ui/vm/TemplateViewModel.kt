package app.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.response.Success
import app.base.BaseViewModel
import app.base.UserAwareViewModel
import com.prividex.brirorel.api.model.Template

class TemplateViewModel(application: Application) : UserAwareViewModel(application) {

    val templates: MutableLiveData<ArrayList<Template>> = MutableLiveData(ArrayList())

    init {
        refreshIfNeeded()
    }

    override suspend fun request(): Success {
        // Pages are requested one past the current page.
        return Success(apiRoutes.getTemplates(user.id, currentPage + 1))
    }

    fun mergeTemplates(newTemplates: List<Template>) {
        val existing = templates.value as List<Template>? ?: ArrayList()
        val currentList = ArrayList<Template>()

        // Page 1 or below replaces the list; later pages append to what is shown.
        if (currentPage > 1) {
            currentList.addAll(existing)
        }

        // Drops items whose id is already kept, e.g. existing ids 1,2 plus new 2,3 gives 1,2,3.
        // Duplicates within newTemplates itself are not removed.
        val uniqueTemplates = newTemplates.filter { template ->
            currentList.none { it.id == template.id }
        }

        currentList.addAll(uniqueTemplates)
        templates.postValue(currentList)
    }

    /** Offset of the first template of the next page (reset to 0 on refresh). */
    var offset = 0

    /** The page number to load next; page numbering starts at 1. */
    var page: Int
        get() = currentPage + 1
        set(value) {
            currentPage = value - 1
        }

    /** Loads the page set in [page]. */
    fun loadData() = fetchData()
}
