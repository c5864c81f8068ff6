/*
 * Verifies HTTPS host names by delegating to the platform's default hostname verifier.
 */
package app.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/** Checks the host name against the session's certificate using the platform default verifier. */
class AppHostnameVerifier : HostnameVerifier {
    /**
     * A null host name or a null session fails at once and never reaches the default verifier.
     */
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        hostname != null && session != null &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
