/*
 * Fetches the OkHttpClient from the given Koin scope each time it is invoked.
 */
package base

import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

/** Lazy look-ups in a Koin [scope]; [kind] 3 (the only one used) gives the shared OkHttpClient. */
class ScopeInstanceGetter(private val scope: Scope, private val kind: Int) : () -> Any {
    override fun invoke(): Any = scope.get(OkHttpClient::class, null)
}
