/*
 * Exposes a cold flow of whether the default network is validated. Each collector first gets the
 * current state, then every change a NetworkStateCallback sends into the same producer scope. The
 * callback stays registered with the ConnectivityManager held by TokenRepository until that
 * collection ends.
 */
package app.device

import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class NetworkFlowProducer(private val tokenRepository: TokenRepository) {

    suspend fun ProducerScope<Boolean>.produceNetworkState() {
        val networkCallback = NetworkStateCallback(tokenRepository, this)
        val currentNetworkStatus =
            tokenRepository.connectivityManager.getNetworkCapabilities(tokenRepository.connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        // Sending the current state before registering means a collector gets a value even when no
        // callback fires soon.
        trySend(currentNetworkStatus)
        tokenRepository.connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // awaitClose suspends until the collector cancels, then unregisters the callback;
        // callbackFlow fails if its block returns without it.
        awaitClose {
            tokenRepository.connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    /** The network state: true while a validated network is available. */
    fun isConnected(): kotlinx.coroutines.flow.Flow<Boolean> =
        kotlinx.coroutines.flow.callbackFlow { produceNetworkState() }
}
