package app.ads

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.j
import com.mb.smart.notify.NotificationService

/*
快速点击
 */
const val FAST_CLICK_INTERVAL = 500L

/*
默认点击时间
 */
const val DEFAULT_CLICK_INTERVAL = 1500L

/**
 * Shared by every view using either listener below, so a click on one view also blocks clicks on
 * other views within the interval.
 */
private var lastClickTime = 0L

fun <T : View> T.setThrottledClickListener(
    interval: Long = FAST_CLICK_INTERVAL,
    block: T.()->Unit) {

    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // The zero check lets the very first click through before any time has been recorded.
        if (lastClickTime == 0L || currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            block()
        }
    }
}
fun <T : View> T.setBusyClickListener(
    interval: Long = DEFAULT_CLICK_INTERVAL,
    block: T.()->Unit) {

    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime == 0L || currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            block()
        } else {
            // Only this variant gives feedback. The throttled listener drops rejected clicks
            // silently.
            ToastUtils.W("动画正在展示中，请稍后...")
        }
    }
}
fun View.gone() {
    visibility = View.GONE
}
fun View.invisible() {
    visibility = View.INVISIBLE
}
fun View.visible() {
    visibility = View.VISIBLE
}

fun inflateLayout(context: Context, layoutId: Int): View {
    val inflater = LayoutInflater.from(context)
    // A null root means the layout_ attributes on the inflated root element are not applied until
    // the view is added to a parent.
    val view: View = inflater.inflate(layoutId, null, false)
    return view
}



fun countDown(
    total:Long,
    interVal:Long,
    block: (t:Boolean) ->Unit) {
    // The timer is not returned. Ticks are ignored, and block is called once, always with true,
    // after total ms.
    object : CountDownTimer(total, interVal) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            block(true)
        }
    }.start()
}
/**
 * 5S
 */
fun countDownFiveSeconds(
    block: (t:Boolean) ->Unit) {
    // 5000 ms total with 1000 ms ticks. Only the finish callback does anything.
    object : CountDownTimer(5 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            block(true)
        }
    }.start()
}

// 根据包名打开应用
fun launchAppByPackage(context: Context, appPackageName: String) {
    val resolveIntent = Intent(Intent.ACTION_MAIN, null)
    resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    resolveIntent.setPackage(appPackageName)
    // setPackage limits results to that package. Every launcher activity found is started. An
    // empty list starts nothing.
    val resolveInfoList = context.packageManager.queryIntentActivities(resolveIntent, 0)
    for (resolveInfo in resolveInfoList) {
        if (resolveInfo == null) {
            continue
        }
        val packageName = resolveInfo.activityInfo.packageName
        val className = resolveInfo.activityInfo.name
        if (packageName == appPackageName) {
            val launchIntent = Intent(Intent.ACTION_MAIN)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val cn = ComponentName(packageName, className)
            launchIntent.component = cn
            context.startActivity(launchIntent)
        }
    }
}

fun isMusicApp(packName: String): Boolean {
    // The substring check is case-sensitive, so "Music" in a package name does not match.
    return packName.contains("music")
            || packName == "com.kugou.android"
            || packName == "cn.kuwo.player"
            || packName == "fm.xiami.main"
            || packName == "com.ting.mp3.android"
            || packName == "com.qihoo.lianzhifm"
            || packName == "com.tencent.ibg.joox"
}

fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // 获取所有正在运行的服务
    val services = manager.getRunningServices(Int.MAX_VALUE)
    for (serviceInfo in services) {
        // Compares the fully qualified class name only.
        if (serviceClass.name == serviceInfo.service.className) {
            return true
        }
    }
    return false
}
/**
 * The timer is returned so the caller can cancel it. block receives the remaining ms on each tick,
 * and nothing runs on finish.
 */
fun startTimer(mis:Long, interval:Long, block:(s:Long)->Unit):CountDownTimer {
    val countDownTimer = object : CountDownTimer(mis, interval) {
        override fun onTick(millisUntilFinished: Long) {
            block(millisUntilFinished)
        }

        override fun onFinish() {
        }
    }
    countDownTimer.start()
    return countDownTimer

}

/**
 * 发送重启监听的广播
 */
fun sendRestartBroadcast(context: Context) {
    val intent = Intent("com.obleria.RESTART_LISTENER")
    context.sendBroadcast(intent)
}
/**
 * 重新启用通知服务组件
 */
fun toggleNotificationService(context: Context) {
    val pm = context.packageManager
    // 先禁用再启用
    pm.setComponentEnabledSetting(
        ComponentName(context, NotificationService::class.java),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
    pm.setComponentEnabledSetting(
        ComponentName(context, NotificationService::class.java),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
}

fun getLastClickTime(): Long {
    return lastClickTime
}

/**
 * Setting 0 lets the next click through immediately.
 */
fun setLastClickTime(value: Long) {
    lastClickTime = value
}
fun Int.getColorById(): Int {
    // Unlike the drawable and string variants, this throws instead of returning null when j.a() or
    // resources is null.
    return j.a()!!.resources!!.getColor(this, null)
}
fun Int.getDrawableById(): Drawable? {
    return j.a()?.resources?.getDrawable(this, null)
}
fun Int.getStringById(): String? {
    return j.a()?.resources?.getString(this)
}
