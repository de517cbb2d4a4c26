package com.mb.whalewidget

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ads.AdSdk
import app.ads.AnalyticsConfig
import app.ads.ClientInfo
import com.blankj.utilcode.util.Utils
import com.mb.whalewidget.dao.isAgree
import com.mb.whalewidget.utils.lifecycle.ActivityStack
import com.obleria.baseframe.UIKit
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import support.AppInitializer

/** The app's process start: sets up what the code expects before any screen runs. */
class WhaleApplication : Application(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        UIKit.init(this)
        MMKV.initialize(this)
        Utils.init(this)
        registerActivityLifecycleCallbacks(ActivityTracker)
        // Consent given on an earlier launch: the SDKs start now, as the splash screen starts them
        // when the user first agrees.
        if (isAgree()) initSdks()
    }

    private fun initSdks() {
        AppInitializer.prepare(this)
        AppInitializer.setEnabled(this, true)
        AppInitializer.register(this)
        try {
            AdSdk.init2(this, ClientInfo.Builder().withAppId("http://ad.adway.net.cn").withAppKey("YOUR_APP_ID").build())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        AnalyticsConfig.init(this)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
    }

    /** Keeps ActivityStack in step with the activities that are alive. */
    private object ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActivityStack.pushActivity(activity)
        override fun onActivityDestroyed(activity: Activity) = ActivityStack.removeActivity(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
