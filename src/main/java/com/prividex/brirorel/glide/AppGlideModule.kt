package com.prividex.brirorel.glide

import D.r_2
import H7.a_2
import android.content.Context
import base.ScopeInstanceGetter
import c7.G_2
import c7.H_2
import c7.g_2
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.f_2
import data.DataSource
import app.databinding2.MultiAdapter
import interceptor.ImageInterceptor
import java.io.InputStream
import loader.DataSourceLoaderFactory
import v3.m_2
import y7.b_2

/**
 * Glide module that loads images through a copy of the shared HTTP client with its own disk cache.
 */
class AppGlideModule : r_2(), b_2 {

    override fun V(context: Context, glide: Glide, registry: Registry) {
        val module = a().R as a_2
        // Resolves the shared client from the Koin scope so image requests reuse its
        // configuration.
        val session = lazy(ScopeInstanceGetter(module, 3)).value as H_2

        // Copies the configuration of the shared client
        val urlBuilder = G_2().apply {
            a = session.c
            b = session.e
            c.addAll(session.R)
            d.addAll(session.S)
            e = session.T
            f = session.U
            g = session.V
            h = session.W
            i = session.X
            j = session.Y
            k = session.Z
            l = session.a0
            m = session.b0
            n = session.c0
            o = session.d0
            p = session.e0
            q = session.f0
            r = session.g0
            s = session.h0
            t = session.i0
            u = session.j0
            v = session.k0
            w = session.l0
            x = session.m0
            y = session.n0
            z = session.o0
            A = session.p0
        }
        // Overrides the copied cache so image responses go to the app cache directory.
        urlBuilder.k = g_2(context.cacheDir)
        // Added after copying so the image interceptor applies only to this client, not the shared
        // one.
        urlBuilder.d.add(ImageInterceptor(0))
        val modelLoaderFactory = H_2(urlBuilder)
        registry.j(s3.b_2(modelLoaderFactory))
        // Lets Glide load DataSource models as InputStreams.
        registry.a(DataSource::class.java, InputStream::class.java, DataSourceLoaderFactory(1))
    }

    override fun a(): i3.c_2 {
        // Glide may initialise before Koin starts, so this fails loudly instead of returning null.
        val application = f_2.d ?: throw IllegalStateException("KoinApplication has not been started")
        return application.a
    }

    override fun m(context: Context, builder: GlideBuilder) {
        val requestOptions = L3.g_2().d(m_2.b) as L3.g_2
        builder.m = MultiAdapter(requestOptions, 7)
    }

}
