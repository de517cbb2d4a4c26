package com.obleria.baseframe.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * True when the active network is connected; no context or no active network counts as not
     * connected.
     */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected ?: false
    }
}
