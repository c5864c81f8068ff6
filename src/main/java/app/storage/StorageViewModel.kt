/*
 * Loads storage data for the signed-in user's company and asks for a refresh as soon as it is
 * constructed; stateLiveData returns the same dataSource instance.
 */
package app.storage

import android.app.Application
import data.DataSource
import app.auth.response.Success
import app.base.UserAwareViewModel
import app.auth.response.ApiResult

class StorageViewModel(application: Application) : UserAwareViewModel(application) {
    @JvmField
    val dataSource = DataSource(null)

    init {
        refreshIfNeeded()
    }

    /**
     * Queries storage by the current user's company id and wraps the response in Success.
     */
    override suspend fun request(): ApiResult {
        val response = apiRoutes.storage(
            getUser().companyId
        )
        return Success(response)
    }

    /** Whether the company has unlimited storage (null until loaded). */
    val stateLiveData: DataSource
        get() = dataSource
}
