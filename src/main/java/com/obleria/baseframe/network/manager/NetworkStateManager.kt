package com.obleria.baseframe.network.manager

import app.ads.StateLiveData
import kotlin.LazyThreadSafetyMode

data class NetworkStatus(val isConnected: Boolean)

/**
 * @desc 网络连接状态: UIKit seeds it at init, NetworkStateReceiver updates it on each change
 */
class NetworkStateManager private constructor() {
    val networkState = StateLiveData<NetworkStatus>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }
}
