/*
 * A process-wide singleton that stores the Application and exposes it as the ViewModelStoreOwner
 * for app-scoped view models. It also acts as a LifecycleOwner that is RESUMED once init has run.
 * init must be called first, with an Application that implements ViewModelStoreOwner. It feeds
 * process foreground state into AppStateManager, seeds and then tracks network state through a
 * connectivity receiver, and sets up the utility library and the toast position.
 */
package com.obleria.baseframe

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.ads.DensityUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obleria.baseframe.network.manager.NetworkStateManager
import com.obleria.baseframe.network.manager.NetworkStateReceiver
import com.obleria.baseframe.network.manager.NetworkStatus
import com.obleria.baseframe.utils.NetworkUtil

object UIKit : LifecycleOwner {
    var application: Application? = null
    private val lifecycleRegistry = LifecycleRegistry(this)

    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        // Throws if init has not run or if the Application does not implement ViewModelStoreOwner.
        return application as ViewModelStoreOwner
    }

    fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    fun init(application: ViewModelStoreOwner) {
        // Throws if the argument is not an Application.
        this.application = application as Application
        // Set straight to RESUMED and never changed afterwards, so observers of this owner stay
        // active for the process.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        registerAppObserver()
        registerNetworkReceiver()
        Utils.init(application)
        // Toasts default to bottom centre, 80dp above the bottom edge, converted to pixels.
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dpToPx(application, 80f))
    }

    private var networkReceiver: NetworkStateReceiver? = null

    private fun registerNetworkReceiver() {
        // Seeds the current connectivity before the receiver is registered, so readers have a
        // value at once.
        NetworkStateManager.instance.networkState.value = NetworkStatus(NetworkUtil.isConnected(application))
        networkReceiver = NetworkStateReceiver()
        application?.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private fun registerAppObserver() {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(ApplicationObserver())
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    class ApplicationObserver : LifecycleObserver {

        /**
         * Process-level ON_STOP and ON_START mark the whole app leaving or entering the
         * foreground, not a single activity.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onAppBackground() {
            Log.w("ApplicationObserver", "APP进入后台")
            AppStateManager.instance.foregroundState.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onAppForeground() {
            Log.w("ApplicationObserver", "APP进入前台")
            AppStateManager.instance.foregroundState.value = true
        }
    }
}
