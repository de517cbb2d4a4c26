/*
 * Gathers small Android helpers: click throttling, visibility and inflation shortcuts, timers, app
 * and service lookups, component toggling and resource access. Both click listeners share one
 * file-level timestamp. A click accepted on any throttled or busy view therefore starts the wait
 * for every other such view. Many functions are alias names that forward to one implementation, so
 * a change in behaviour belongs in the target function. The timer helpers wrap CountDownTimer, and
 * the resource helpers read through Utils.getApp().
 */
package app.ads

import android.animation.LayoutTransition
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/*
快速点击
 */
const val FAST_CLICK_INTERVAL = 500L

/*
默认点击时间
 */
const val DEFAULT_CLICK_INTERVAL = 1500L

/**
 * Milliseconds of the last accepted click. The value 0 means there has been none yet, which lets
 * the first click through whatever the interval. getLastClickTime and setLastClickTime read and
 * write it too.
 */
private var lastClickTime = 0L

fun <T : View> T.setThrottledClickListener(
    interval: Long = FAST_CLICK_INTERVAL,
    block: T.()->Unit) {

    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Example with interval 500: clicks at 1000, 1300 and 1600 run, drop and run. A dropped
        // click leaves the timestamp unchanged, so the wait always counts from the last accepted
        // click.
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
            // Same gate as the throttled listener, with a 1500 ms default, but a rejected click
            // shows a short toast instead of being dropped silently.
            ToastUtils.showShort("动画正在展示中，请稍后...")
        }
    }
}
fun View.gone() {
    visibility = View.GONE
}
/**
 * Unlike gone(), INVISIBLE keeps the view's space in the layout, so neighbouring views do not
 * move.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
fun View.visible() {
    visibility = View.VISIBLE
}

// Other spellings of visible/gone/invisible used by the screens.
fun View.show() = visible()
fun View.setVisible() = visible()
fun View.showView() = visible()
fun View.hide() = gone()
fun View.setGone() = gone()
fun View.hideView() = gone()
fun View.setInVisible() = invisible()
/**
 * Null-tolerant forms: a null view is ignored and the call returns null.
 */
@JvmName("showOf") fun show(view: View?) = view?.visible()
@JvmName("hideOf") fun hide(view: View?) = view?.gone()

/** Scrolls a one-line text that does not fit, as a title does. */
fun android.widget.TextView.startMarquee() {
    isSingleLine = true
    ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
    // -1 repeats the scroll without end.
    marqueeRepeatLimit = -1
    // A marquee only scrolls on a selected or focused TextView, so this line is what starts it.
    isSelected = true
}

fun inflateLayout(context: Context, layoutId: Int): View {
    val inflater = LayoutInflater.from(context)
    // No parent is passed, so the root element's layout_ attributes are not applied; the container
    // the view is later added to decides its size.
    val view: View = inflater.inflate(layoutId, null, false)
    return view
}
fun inflateView(context: Context, layoutId: Int): View = inflateLayout(context, layoutId)
fun inflate(context: Context, layoutId: Int): View = inflateLayout(context, layoutId)
@JvmName("inflateIn") fun Context.inflate(layoutId: Int): View = inflateLayout(this, layoutId)
@JvmName("inflateLayoutIn") fun Context.inflateLayout(layoutId: Int): View = inflateLayout(this, layoutId)



fun countDown(
    total:Long,
    interVal:Long,
    block: (t:Boolean) ->Unit) {
    // Only onFinish does work: block(true) runs once, total ms after the call, and interVal only
    // spaces the empty ticks. The timer is not returned, so callers cannot cancel it.
    object : CountDownTimer(total, interVal) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            block(true)
        }
    }.start()
}
/** countDown under the names some screens use: block(true) once, after total ms. */
fun timer(total: Long, interVal: Long, block: (t: Boolean) -> Unit) = countDown(total, interVal, block)
fun postDelayed(total: Long, interVal: Long, block: (t: Boolean) -> Unit) = countDown(total, interVal, block)

/** The scope a coroutine countdown hands to its start callback. */
typealias CountDownScope = CoroutineScope

object ScopeFactory {
    /**
     * Cancels the scope's Job and all its children; kotlinx throws IllegalStateException when the
     * scope has no Job.
     */
    @JvmStatic fun cancel(scope: CoroutineScope) = scope.cancel()
}

/**
 * 5S
 */
fun countDownFiveSeconds(
    block: (t:Boolean) ->Unit) {
    // Fixed 5000 ms total; the ticks every 1000 ms do nothing.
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
    // Lists the launcher activities of that package; a package that is not installed gives an
    // empty list, and nothing is started.
    val resolveInfoList = context.packageManager.queryIntentActivities(resolveIntent, 0)
    for (resolveInfo in resolveInfoList) {
        if (resolveInfo == null) {
            continue
        }
        val packageName = resolveInfo.activityInfo.packageName
        val className = resolveInfo.activityInfo.name
        // Each matching entry starts its own activity, so a package with two launcher activities
        // gets two starts.
        if (packageName == appPackageName) {
            val launchIntent = Intent(Intent.ACTION_MAIN)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Needed when the context is not an Activity, since such a context cannot otherwise
            // start an activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val cn = ComponentName(packageName, className)
            launchIntent.component = cn
            context.startActivity(launchIntent)
        }
    }
}

fun launchApp(context: Context, appPackageName: String) = launchAppByPackage(context, appPackageName)

@JvmName("isMusicAppName") fun String.isMusicApp(): Boolean = isMusicApp(this)

fun isMusicApp(packName: String): Boolean {
    // The listed names must match exactly, and the substring test is case-sensitive:
    // com.example.musicbox matches, com.example.Music does not.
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
        // Compares fully qualified class names only; the first match returns true.
        if (serviceClass.name == serviceInfo.service.className) {
            return true
        }
    }
    return false
}
@JvmName("isServiceRunningIn") fun Context.isServiceRunning(serviceClass: Class<*>): Boolean = isServiceRunning(this, serviceClass)
fun startTimer(mis:Long, interval:Long, block:(s:Long)->Unit):CountDownTimer {
    val countDownTimer = object : CountDownTimer(mis, interval) {
        override fun onTick(millisUntilFinished: Long) {
            // block receives the remaining milliseconds on each tick, and nothing happens at the
            // end. The timer is returned so the caller can cancel it.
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
    // Implicit broadcast with no extras and no target package; any receiver registered for this
    // action gets it.
    context.sendBroadcast(intent)
}
/**
 * 重新启用通知服务组件
 */
fun toggleNotificationService(context: Context) {
    val pm = context.packageManager
    // 先禁用再启用
    pm.setComponentEnabledSetting(
        ComponentName(context, "com.mb.smart.notify.NotificationService"),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
    // Runs after the disable call so the component ends up enabled. DONT_KILL_APP keeps the
    // running process alive across both changes.
    pm.setComponentEnabledSetting(
        ComponentName(context, "com.mb.smart.notify.NotificationService"),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
}

fun getLastClickTime(): Long {
    return lastClickTime
}

/**
 * Setting 0 lets the next click through at once, while a future time blocks clicks until the
 * interval has passed after it.
 */
fun setLastClickTime(value: Long) {
    lastClickTime = value
}
fun Int.getColorById(): Int {
    // Unlike the drawable and string variants, this throws instead of returning null when the app
    // or resources is null.
    return Utils.getApp()!!.resources!!.getColor(this, null)
}
fun Int.getDrawableById(): Drawable? {
    // Null when the app or its resources is null; an unknown id throws
    // Resources.NotFoundException.
    return Utils.getApp()?.resources?.getDrawable(this, null)
}
fun Int.getStringById(): String? {
    return Utils.getApp()?.resources?.getString(this)
}
/**
 * Property forms of the three lookups; each read repeats the lookup.
 */
val Int.color: Int get() = getColorById()
val Int.drawable: Drawable? get() = getDrawableById()
val Int.string: String? get() = getStringById()

/** The helpers above for callers that write AppHelper.member(...). */
object AppHelper {
    @JvmStatic fun isMusicApp(packName: String): Boolean = app.ads.isMusicApp(packName)
    // Null when the app or its resources is null, as with getStringById.
    @JvmStatic fun getString(id: Int): String? = id.getStringById()
    /** block(true) once, five seconds from now. */
    @JvmStatic fun withCallback(block: (t: Boolean) -> Unit) = countDownFiveSeconds(block)
}

/** Makes this frame the island's animated content: its child changes animate. Returns the frame. */
fun FrameLayout.setAnimContentView(): FrameLayout {
    // An existing transition is kept, so repeated calls do not replace one that is already
    // configured.
    if (layoutTransition == null) layoutTransition = LayoutTransition()
    return this
}
