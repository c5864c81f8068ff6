/*
 * Adds a bearer Authorization header to each OkHttp request, using the token held in the
 * preferences store.
 */
package app.network

import app.device.PreferencesStore
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored token (saved with the user at sign-in) as "Authorization: Bearer ...". */
class AuthTokenInterceptor(private val preferences: PreferencesStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a token saved or cleared later applies to the
        // next call.
        val token = preferences.get("", "token") as String?
        val request = if (token.isNullOrEmpty()) {
            // A null or empty token sends the request unchanged, without a header.
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}
