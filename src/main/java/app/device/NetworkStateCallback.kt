/*
 * Forwards ConnectivityManager network events into a flow producer as booleans: availability sends
 * true, loss or unavailability false, and capability changes whether the network is validated.
 */
package app.device

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

internal class NetworkStateCallback(
    private val monitor: TokenRepository,
    private val producer: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {

    /**
     * True is sent before validation is known; a following onCapabilitiesChanged can still send
     * false.
     */
    override fun onAvailable(network: Network) {
        producer.trySend(true)
    }

    override fun onLost(network: Network) {
        producer.trySend(false)
    }

    override fun onUnavailable() {
        producer.trySend(false)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val isInternet =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        producer.trySend(isInternet)
    }
}
