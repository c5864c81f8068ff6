/*
 * A ViewModel base that takes its collaborators from the global Koin container and holds shared
 * paging and UI state. The preferences store, API routes and Retrofit come lazily from the root
 * scope, so Koin must be started before construction. The page counters feed hasNextPage, and
 * three DataSource streams carry loading, event and refresh signals to observers.
 */
package app.base

import android.app.Application
import androidx.lifecycle.ViewModel as f0_2
import org.koin.core.context.GlobalContext
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.api.ApiRoutes
import common.DataSource
import app.device.PreferencesStore
import org.koin.core.Koin as c_2
import retrofit2.Retrofit
import org.koin.core.component.KoinComponent as b_2

abstract class KoinViewModel(val application: Application) : f0_2(), b_2 {

    // The root scope is resolved at construction; the instances on first use.
    val repository: PreferencesStore by getKoin().scopeRegistry.rootScope.let { scope ->
        lazy<PreferencesStore> { scope.get(PreferencesStore::class, null) }
    }

    val apiRoutes: ApiRoutes by getKoin().scopeRegistry.rootScope.let { scope ->
        lazy<ApiRoutes> { scope.get(ApiRoutes::class, null) }
    }

    val retrofit: Retrofit by getKoin().scopeRegistry.rootScope.let { scope ->
        lazy<Retrofit> { scope.get(Retrofit::class, null) }
    }

    /**
     * The cast throws on first access if the application is not a BriroRelApplication.
     */
    val briroRelApplication: BriroRelApplication by lazy {
        application as BriroRelApplication
    }

    var pageLimit = 1
    var currentPage = 0

    /**
     * With currentPage 0 and pageLimit 1, 1 <= 1 gives true; once currentPage reaches 1, it gives
     * false.
     */
    fun hasNextPage(): Boolean {
        return currentPage + 1 <= pageLimit
    }

    final override fun getKoin(): c_2 {
        return GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
    }

    val loadingState = DataSource<Boolean>()

    val eventState = DataSource<EventItem>()

    val refreshState = DataSource<String>()

    /** The application, as AndroidViewModel gives it. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getApplicationAs")
    fun <T : Application> getApplication(): T = application as T
}
