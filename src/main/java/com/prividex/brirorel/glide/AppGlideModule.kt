/*
 * Configures Glide so images load over OkHttp with a copy of the client held in Koin, extended
 * with its own HTTP cache in the app cache directory and an image network interceptor, and
 * registers a loader that opens DataSource values as input streams. Glide's own disk cache is
 * turned off in the default request options, so on-disk caching is left to the HTTP cache. getKoin
 * reads the global Koin application, so Koin must be started before Glide sets up its components.
 */
package com.prividex.brirorel.glide

import com.bumptech.glide.module.AppGlideModule as r_2
import H7.R
import H7.a_2
import android.content.Context
import base.ScopeInstanceGetter
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import okhttp3.Cache
import okhttp3.OkHttpClient as H_2
import org.koin.core.Koin
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import org.koin.core.context.GlobalContext
import data.DataSource
import app.databinding2.MultiAdapter
import interceptor.ImageInterceptor
import java.io.InputStream
import loader.DataSourceLoaderFactory
import org.koin.core.component.KoinComponent as b_2

/** Bytes kept in the images' HTTP cache (the original size is not in the sources). */
private const val IMAGE_CACHE_BYTES = 50L * 1024 * 1024

class AppGlideModule : r_2(), b_2 {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val module = getKoin().R as a_2
        val session = lazy(ScopeInstanceGetter(module, 3)).value as H_2

        // Copies the configuration of the shared client
        val urlBuilder = session.newBuilder()
        urlBuilder.cache(Cache(context.cacheDir, IMAGE_CACHE_BYTES))
        urlBuilder.addNetworkInterceptor(ImageInterceptor(0))
        val imageClient = urlBuilder.build()
        // replace rather than append, so every GlideUrl load goes through imageClient instead of
        // Glide's default URL loader.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(imageClient))
        registry.append(DataSource::class.java, InputStream::class.java, DataSourceLoaderFactory(1))
    }

    override fun getKoin(): Koin {
        // Throws when Koin has not been started, so Glide setup fails loudly instead of running
        // without the shared client.
        val application = GlobalContext.getKoinApplicationOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        return application.koin
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE) as RequestOptions
        builder.setDefaultRequestOptions(MultiAdapter(requestOptions, 7))
    }

}
