/*
 * Implements IslandController for the floating island widget. Position, pid and on/off state are
 * stored through the dao helpers. Icon URLs are fetched with retries and passed to the caller as
 * JSON. Reward ad callbacks are posted as NotifyEvent codes and come back through onNotifyEvent to
 * the AdStateListener. register must run before those events can arrive, and onDestroy undoes it
 * and releases the ad.
 */
package com.mb.whalewidget.provider

import android.app.Activity
import android.graphics.PointF
import androidx.fragment.app.FragmentActivity
import app.ads.AdListener
import app.ads.AdManager2
import org.greenrobot.eventbus.EventBus as EventBus2
import app.ads.IslandController
import app.ads.IslandController.AdStateListener
import app.ads.IslandController.IconListener
import app.ads.JsonUtils2
import app.ads.NotifyEvent
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.dao.getSmartPid
import com.mb.whalewidget.dao.getSmartPointF
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.isSmart
import com.mb.whalewidget.dao.setSmart
import com.mb.whalewidget.dao.setSmartPid
import com.mb.whalewidget.dao.setSmartPointF
import com.mb.whalewidget.ext.startMemPayActivityByType
import com.mb.whalewidget.net.WhaleApiServer
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * 处理灵动弹窗 网络请求，广告加载，支付会员
 */
class PetProviderImpl : IslandController {
    /**
     * Held weakly so the controller does not keep the activity alive; it is read only in onDestroy
     * to release the ad.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Reused across loads and cleared before each successful refill.
     */
    private val iconUrls = mutableListOf<String>()
    /**
     * Gets the start and close events from onNotifyEvent; while it is null, those events are only
     * logged.
     */
    private var adListener: AdStateListener? = null
    /**
     * Counts calls to loadAppIcons for the current load, retries included.
     */
    private var loadAttempts = 0  // 加载尝试次数

    override fun register(activity: Activity) {
        activityRef = WeakReference(activity)
        // EventBus rejects a second registration of the same subscriber, so repeated register
        // calls only replace the activity reference.
        if (!EventBus2.getDefault().isRegistered(this)){
            EventBus2.getDefault().register(this)
        }
    }

    override fun setAdListener(listener: AdStateListener) {
        adListener = listener
    }

    /**
     * The counter goes up on every call, retries included, and goes back to 0 on success or after
     * the last failure. For example, three failures in a row make the counter 1, 2 and 3, and the
     * third failure calls onFailed.
     */
    override fun loadAppIcons(listener: IconListener) {
        loadAttempts++
        WhaleApiServer.smartIcons().onStart {
        }.onSuccess { response ->
            loadAttempts = 0
            // If the response or its data is null, neither onSuccess nor onFailed is called.
            response?.data?.let { data ->
                iconUrls.clear()
                data.forEach { icons->
                    iconUrls.add(icons.icon)
                }
                // The listener gets the URL list as a JSON string, not as a list.
                val jo= JsonUtils2.toJson(iconUrls)
                listener.onSuccess(jo)
            }
        }.onError {
            // This allows three requests in total before giving up; the check reads the counter
            // after the call's own increment.
            if (loadAttempts < 3) {
                loadAppIcons(listener)  // 失败了，重新请求
            } else {
                loadAttempts = 0
                listener.onFailed()
            }
        }

    }

    override fun getPid(): Int {
        return getSmartPid()
    }

    override fun setPid(pid: Int) {
        setSmartPid(pid)
    }

    override fun getPointF(): PointF {
        // Falls back to the origin when no position has been saved.
        return getSmartPointF() ?: PointF(0f, 0f)
    }

    override fun setPointF(pointF: PointF) {
        setSmartPointF(pointF)
    }

    override fun getPhoneAppsJson(): String {
        return com.mb.whalewidget.dao.getPhoneAppsJson()
    }

    override fun isSmartOn(): Boolean {
        return isSmart()
    }

    override fun setSmartEnabled(enabled: Boolean) {
        setSmart(enabled)
    }

    override fun preLoadAd(activity: Activity) {
        LogUtils.iTag("AdLoad", "preLoadAd")
        // The reward video's progress reaches onNotifyEvent as codes 257 to 260.
        AdManager2.showRewardAd(activity, isMemberUser(), object : AdListener {
            // Used only so that a failed ad shows SmartAdListener's toast.
            private val log = SmartAdListener()

            override fun onAdStartLoad() = EventBus2.getDefault().post(NotifyEvent(257))

            override fun onAdLoadSuccess() = EventBus2.getDefault().post(NotifyEvent(258))

            // The error both shows the toast and posts 259, which onNotifyEvent only logs.
            override fun onAdError() {
                log.onAdError()
                EventBus2.getDefault().post(NotifyEvent(259))
            }

            // The reward flag goes into the event bundle under the key that onNotifyEvent reads
            // back.
            override fun onAdClosed(isRewarded: Boolean) =
                EventBus2.getDefault().post(NotifyEvent(260).putBoolean("isRewarded", isRewarded))
        })
    }

    override fun onActivityResume(activity: Activity) {
    }

    override fun showPayDialog(activity: FragmentActivity) {
        startMemPayActivityByType(activity, "灵动挂件弹窗")
    }

    override fun isMemberUser(): Boolean {
        return isMember()
    }

    override fun onDestroy() {
        // Stops event delivery before the activity reference is dropped.
        EventBus2.getDefault().unregister(this)
        activityRef?.let {
            // The ad is released only if the activity has not already been collected.
            it.get()?.let { activity -> AdManager2.release(activity) }
            activityRef?.clear()
            activityRef=null
        }
    }


    /**
     * MAIN delivery means the AdStateListener callbacks run on the main thread, whatever thread
     * posted the event. Any NotifyEvent with these codes reaches this method, not only events from
     * this instance's ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyEvent(event: NotifyEvent) {
        when (event.code) {
            257 -> {
                LogUtils.iTag("Smart", " onNotifyEvent ---->AD_LOAD_START"+" isMember = ${isMemberUser()}")
                adListener?.onAdStart()
            }
            258 -> {
                LogUtils.iTag("Smart", " onNotifyEvent ----> AD_LOAD_SUCCESS ")
            }
            259 -> {
                LogUtils.iTag("Smart", " onNotifyEvent ----> AD_LOAD_ERROR")

            }
            260 -> {
                // A missing bundle or key counts as not rewarded.
                val rewarded= event.bundle?.getBoolean("isRewarded")?:false
                LogUtils.iTag("Smart", " onNotifyEvent ----> AD_LOAD_CLOSE isRewarded = $rewarded")
                adListener?.onAdClosed(rewarded)
            }
        }
    }
}
