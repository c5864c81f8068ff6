/*
 * Rewrites each network response so that its Cache-Control header ends with no-cache, leaving the
 * request untouched.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The image client's network interceptor ([kind] 0, the only one used): appends "no-cache" to the
 * response's Cache-Control header, so a cached image is revalidated before it is shown again. It
 * is kind 0 of the merged app/net/interceptor/ExchangeInterceptor.kt, whose other kind is OkHttp's
 * CallServerInterceptor and stays out of the build (README).
 */
class ImageInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A missing header counts as empty, as in the merged class.
        val value = (response.header("Cache-Control") ?: "") + ", no-cache"
        // header() replaces all Cache-Control values with the single one built above; max-age=60
        // becomes max-age=60, no-cache.
        return response.newBuilder().header("Cache-Control", value).build()
    }
}
