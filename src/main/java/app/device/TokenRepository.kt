/*
 * Looks up the ConnectivityManager once, when built, and keeps that one instance for the network
 * monitors to share.
 */
package app.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

/** Gives the network monitors (NetworkFlowProducer, NetworkStateCallback) the ConnectivityManager. */
class TokenRepository(application: Application) {

    val connectivityManager: ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
