package app.base

import android.app.Application
import androidx.lifecycle.f0_2
import com.bumptech.glide.f_2
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.api.ApiRoutes
import common.DataSource
import app.device.PreferencesStore
import i3.c_2
import retrofit2.Retrofit
import y7.b_2

abstract class KoinViewModel(val application: Application) : f0_2(), b_2 {

    // The root scope is resolved at construction; the instances on first use.
    val repository: PreferencesStore by a().R.let { scope ->
        lazy<PreferencesStore> { scope.a(PreferencesStore::class, null) }
    }

    val apiRoutes: ApiRoutes by a().R.let { scope ->
        lazy<ApiRoutes> { scope.a(ApiRoutes::class, null) }
    }

    val retrofit: Retrofit by a().R.let { scope ->
        lazy<Retrofit> { scope.a(Retrofit::class, null) }
    }

    val briroRelApplication: BriroRelApplication by lazy {
        application as BriroRelApplication
    }

    var pageLimit = 1
    var currentPage = 0

    fun hasNextPage(): Boolean {
        // With the defaults 0 and 1 this is true; after currentPage reaches pageLimit it turns
        // false, for example page 1 of 1.
        return currentPage + 1 <= pageLimit
    }

    final override fun a(): c_2 {
        // Throws when no global Koin application is registered.
        return f_2.d?.a
            ?: throw IllegalStateException("KoinApplication has not been started")
    }

    val loadingState = DataSource<Boolean>()

    val eventState = DataSource<EventItem>()

    val refreshState = DataSource<String>()
}
