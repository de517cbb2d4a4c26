package com.obleria.baseframe.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.obleria.baseframe.utils.NetworkUtil

/**
 * Registered by UIKit for CONNECTIVITY_ACTION; publishes whether the device is connected now.
 */
class NetworkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            NetworkStateManager.instance.networkState.value = NetworkStatus(NetworkUtil.isConnected(context))
        }
    }
}
