package com.mb.whalewidget

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.mb.whalewidget.utils.lifecycle.ActivityStack
import com.obleria.baseframe.UIKit
import com.tencent.mmkv.MMKV

/** The app's process start: sets up what the code expects before any screen runs. */
class WhaleApplication : Application(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        UIKit.init(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ActivityTracker)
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
