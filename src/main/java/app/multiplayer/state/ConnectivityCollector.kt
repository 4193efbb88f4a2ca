/*
 * Turns Android network callbacks into Boolean online flags sent through a caller's ProducerScope.
 * The invoke operator first sends a snapshot taken from the active network, then registers a
 * callback for internet-capable networks that sends true or false as they appear and disappear,
 * and keeps it registered until the producer channel closes.
 */
package app.multiplayer.state

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Lắng nghe online/offline qua ConnectivityManager.
 */
@SuppressLint("MissingPermission")
internal class ConnectivityCollector(private val context: Context) {
    
    /**
     * Returns only once the channel is closed, because awaitClose suspends until then, so it
     * belongs inside the producer block.
     */
    suspend operator fun invoke(producerScope: ProducerScope<Boolean>) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        
        fun isCurrentlyOnline(): Boolean {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A missing active network or missing capabilities yields false instead of throwing.
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        
        // Emit the current state
        producerScope.trySend(isCurrentlyOnline())
        
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                producerScope.trySend(true)
            }

            override fun onLost(network: Network) {
                producerScope.trySend(false)
            }
        }

        // Only networks declaring internet capability reach onAvailable and onLost, which matches
        // the snapshot check.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Suspend until the channel is closed, then unregister the callback
        producerScope.awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
