package app.storage

import android.app.Application
import data.DataSource
import app.auth.response.Success
import app.base.UserAwareViewModel
import viewmodel.refreshIfNeeded

class StorageViewModel(application: Application) : UserAwareViewModel(application) {
    val dataSource = DataSource(null)

    init {
        // The refresh is requested as soon as the view model is created.
        refreshIfNeeded(this, 3)
    }

    override suspend fun loadData(): Any {
        // Storage data is fetched for the current user's company.
        val response = getApiRoutes().storage(
            getUser().getCompanyId()
        )
        return Success(response)
    }
}
