/*
 * Top-level helpers for activities, views and home-screen widgets: self-reference properties,
 * dp/px conversion, batched click listeners, a store link, and a set of PendingIntent factories.
 * Most factories pick an Intent from an integer or name code with a `when` and set NEW_TASK or
 * PREVIOUS_IS_TOP on it. Each one then wraps the Intent with PendingIntent.getActivity or
 * getBroadcast, using Utils.getApp() and a request code from IdGenerator.getId(). Every factory
 * chooses FLAG_IMMUTABLE on API 31 and above and FLAG_UPDATE_CURRENT below. The one-line wrappers
 * at the end forward either to createWidgetPendingIntentSimple with 0 or to
 * createSettingsPendingIntent.
 */
package com.mb.whalewidget.ext

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.obleria.baseframe.UIKit
import com.mb.whalewidget.dao.getPhoneApps
import com.mb.whalewidget.ui.activity.EditDetailsActivity
import com.mb.whalewidget.ui.activity.SplashActivity
import com.mb.whalewidget.ui.activity.appwidget.SuperLargePreActivity
import com.mb.whalewidget.ui.activity.pinnable.PinnableWidgetsActivity
import com.mb.whalewidget.widgets.broadcast.WidgetUpdataReceiver
import app.ads.IdGenerator
import app.ads.noRepeatClick


/**
 * Returning the receiver itself lets code inside lambdas or nested scopes name the outer activity
 * or context directly instead of using a labelled this.
 */
val Activity.activity: Activity get() = this
val Context.context: Context get() = this

/**
 * The no-argument Handler binds to the calling thread's Looper, so call this on a thread that has
 * one, such as the main thread. The runnable keeps a reference to the activity until it runs 2500
 * ms later.
 */
fun finishDelayed(activity: Activity){
    Handler().postDelayed(Runnable {
        // By then the activity may already be finishing or destroyed through other paths, and this
        // check skips a second finish in that case.
        if (!activity.isDestroyed&&!activity.isFinishing)
            activity.finish()
    },2500)
}

/**
 * A smart cast hands the non-null value to notNullAction. nullAction defaults to a no-op, so
 * callers that only care about the present case can pass a single lambda.
 */
fun <T> T?.notNull(notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    if (this != null) {
        notNullAction(this)
    } else {
        nullAction()
    }
}


/**
 * Reads the current configuration's display metrics, so the value changes with orientation and is
 * not cached.
 */
val Context.screenWidth: Int get() = this.resources.displayMetrics.widthPixels

val Context.screenHeight: Int get() = this.resources.displayMetrics.heightPixels

/**
 * Adding 0.5f before toInt() rounds positive results to the nearest integer instead of truncating.
 * For example, with density 2.75, 100 px gives 36.36 + 0.5 = 36.86, which becomes 36.
 */
fun Context.contextPxToDp(px: Int): Int = (px / resources.displayMetrics.density + 0.5f).toInt()

/**
 * With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which becomes 28 px.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Same arithmetic as the Context versions, but it reads density from the view's own resources.
 */
fun View.viewPxToDp(px: Int): Int = (px / resources.displayMetrics.density + 0.5f).toInt()

fun View.viewDpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Null entries are skipped, so optional views can be passed as they are. Every non-null view gets
 * the same onClick, which receives the clicked view so the caller can branch on it.
 */
fun setOnClickListeners(vararg views: View?, onClick: (view: View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { view -> onClick(view) }
    }
}
/**
 * Same as setOnClickListeners, but each listener goes through noRepeatClick with `interval` in
 * milliseconds, 500 by default.
 */
fun setClickListenersNoRepeat(vararg views: View?, interval:Long=500,onClick: (view: View) -> Unit) {
    views.forEach {
        it?.noRepeatClick(interval) { view -> onClick(view) }
    }
}



fun openAppInMarket(context: Context){
    val uri = Uri.parse("market://details?id=${context.packageName}")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            "Couldn't launch the market !",
            Toast.LENGTH_SHORT
        ).show()
    }
}






val FragmentActivity.fragmentActivity: FragmentActivity
    get() = this
val ComponentActivity.lifecycleOwner: LifecycleOwner
    get() = this

/**
 * Delegates to Html.fromHtml with the given flag; 0 is FROM_HTML_MODE_LEGACY.
 */
fun String.fromHtml(flag:Int=0): Spanned {
    return Html.fromHtml(this,flag)
}

/**
 * Codes 1 to 7 build intents for the camera or for fixed external launcher components. Any other
 * code opens SuperLargePreActivity, and that is the only branch that reads widgetId.
 */
fun createShortcutPendingIntent(type: Int, widgetId: Int): PendingIntent {
    // From API 31, creating a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE throws
    // IllegalArgumentException. Below API 31, FLAG_UPDATE_CURRENT replaces the extras of a
    // matching existing PendingIntent.
    val mFlag = if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    var intent: Intent? = null
    when (type) {
        1 -> {
            // An implicit intent that the system resolves to a camera app only when the
            // PendingIntent is sent.
            intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        }
        2 -> {
            intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Names the target component explicitly. Case 4 targets this same package and
                // class pair.
                component = ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI"
                )
            }

        }
        3 -> {
            intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                component = ComponentName(
                    "com.eg.android.AlipayGphone",
                    "com.eg.android.AlipayGphone.AlipayLogin"
                )
            }
        }
        4 -> {
            intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                component = ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI"
                )
                // Case 4 differs from case 2 only in this extra and in the VIEW action set below.
                putExtra("LauncherUI.From.Scaner.Shortcut", true)
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                action = "android.intent.action.VIEW"
            }
        }
        5 -> {
            // The Uri becomes the intent's data, and the component stays the same as in case 3.
            val uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007")
            intent = Intent(Intent.ACTION_MAIN, uri).apply {
                this.addCategory(Intent.CATEGORY_LAUNCHER)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.component = ComponentName(
                    "com.eg.android.AlipayGphone",
                    "com.eg.android.AlipayGphone.AlipayLogin"
                )
            }
        }
        6 -> {
            intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                component = ComponentName(
                    "com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.SplashActivity"
                )
            }
        }
        7 -> {
            intent = Intent(Intent.ACTION_MAIN).apply {
                // Setting `action` here replaces the ACTION_MAIN passed to the constructor.
                action = "Android.intent.action.VIEW"
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                component = ComponentName(
                    "com.taobao.taobao",
                    "com.taobao.tao.welcome.Welcome"
                )
            }
        }
        else -> {
            // Builds an explicit intent to this app's own activity and passes widgetId as
            // PreWidgetId.
            intent = Intent(Utils.getApp(), SuperLargePreActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                    putExtra("PreWidgetId", widgetId)
                }
        }
    }
    // Every branch assigns intent, so the !! cannot throw. This assignment replaces all flags set
    // inside the branches, including the addFlags and setFlags calls in cases 2 to 7, so only
    // NEW_TASK or PREVIOUS_IS_TOP reaches the PendingIntent.
    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
    // PendingIntents whose intents differ only in extras are matched by request code. Passing
    // IdGenerator.getId() as requestCode keeps them apart as long as it returns distinct codes.
    return PendingIntent.getActivity(
        Utils.getApp(),
        IdGenerator.getId(),
        intent,
        mFlag
    )
}

/**
 * Unlike the other factories, this one returns null when anything in the try block throws; the
 * exception is only printed.
 */
fun createSettingsPendingIntent(toType: Int): PendingIntent? {
    var mPendingIntent: PendingIntent? = null
    val mFlag = if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    try {
        val intent = Intent()
        // Codes 1 to 4 open specific system settings screens, and any other value opens the main
        // settings screen.
        when (toType) {
            1 -> {
                intent.action = Settings.ACTION_WIFI_SETTINGS
            }
            2 -> {
                intent.action = Settings.ACTION_DATA_ROAMING_SETTINGS
            }
            3 -> {
                intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
            }
            4 -> {
                intent.action = Settings.ACTION_WIRELESS_SETTINGS
            }
            else -> {
                intent.action = Settings.ACTION_SETTINGS
            }
        }
        // Both flags are set here on the single shared intent, after the action is chosen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        mPendingIntent = PendingIntent.getActivity(
            Utils.getApp(),
            IdGenerator.getId(),
            intent,
            mFlag
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return mPendingIntent
}


/**
 * appName is matched against fixed names first. Only when no name matches is packageName used. If
 * the chosen path yields no intent, a SplashActivity intent takes its place, so the result is
 * never null.
 */
fun createLaunchAppPendingIntent(context: Context,appName: String?, packageName: String?): PendingIntent {
    val mFlag =
        if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    var launchIntent: Intent? = null
    // A null appName becomes "" and falls through to the else branch.
    when (appName ?: "") {
        "图库", "相册" -> {
            // The names in the first branch open a picker for external images.
            launchIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ).apply {
                type = "image/*"
            }
        }
        "天气" -> {
            // Searches getPhoneApps() for an entry whose name equals this same string. If one is
            // found, its package's launch intent is used, which is null when that package has no
            // launcher activity. If none is found, the home screen is opened instead.
            val app = getPhoneApps().find { it.name == "天气" }
            if(app!=null){
                launchIntent =
                    context.packageManager.getLaunchIntentForPackage(app.packageName ?: "")
            }else{
                launchIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                }
            }

        }
        "日历" -> {
            // ACTION_INSERT on the Events URI opens the calendar's new-event screen.
            launchIntent =
                Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        }

        "相机" -> {
            launchIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        }
        else -> {
            // A null or unknown package gives a null launch intent, which leads to the
            // SplashActivity fallback below.
            launchIntent = context.packageManager.getLaunchIntentForPackage(packageName ?: "")
        }
    }

    // This overwrites any flags the launch intent already had, including those set by
    // getLaunchIntentForPackage.
    launchIntent?.let {
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
    }
    return if (launchIntent != null) {
        PendingIntent.getActivity(
            Utils.getApp(),
            IdGenerator.getId(),
            launchIntent,
            mFlag
        )
    } else {
        // The fallback keeps the return type non-null by opening this app's SplashActivity.
        PendingIntent.getActivity(
            Utils.getApp(),
            IdGenerator.getId(),
            Intent(Utils.getApp(), SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
            },
            mFlag
        )
    }
}

/**
 * Builds a broadcast to WidgetUpdataReceiver that carries the widget id and the tapped index.
 */
fun createUpdateBroadcast(
    appWidgetId: Int,
    index: Int,
    myWidgetId: Int,
): PendingIntent {
    val mFlag = if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    // The explicit class makes the system deliver the broadcast only to WidgetUpdataReceiver. The
    // action string and the two extras are what that receiver gets.
    return PendingIntent.getBroadcast(
        Utils.getApp(),
        IdGenerator.getId(),
        Intent(Utils.getApp(), WidgetUpdataReceiver::class.java).apply{
            action = "ACTION_CLICK_UPDATE"
            putExtra("appWidgetId", appWidgetId)
            putExtra("CLICK_INDEX", index)
        },
        mFlag
    )
}

/**
 * widgetId picks the target. -2, -1 and 1 to 5 open PinnableWidgetsActivity variants with
 * appWidgetId under EXTRA_APPWIDGET_ID. The listed 33xxx ids open SuperLargePreActivity. Every
 * other id, 0 included, opens EditDetailsActivity.
 */
fun createWidgetPendingIntentSimple(widgetId: Int, appWidgetId: Int): PendingIntent {
    val mFlag = if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    var intent: Intent? = null
    when (widgetId) {
        -2 -> {
            intent =
                Intent(Utils.getApp(), PinnableWidgetsActivity.LiteHorizontal::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                    putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
                }
        }
        -1 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.LiteVertical::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        1 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Small::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        2 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Medium::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        3 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Large::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        4 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.SuperLarge::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        5 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Medium2x3::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        // Here PreWidgetInsertId receives appWidgetId, while createWidgetPendingIntent passes its
        // separate insertId instead.
        33001, 33003, 33005, 33007, 33009, 33011, 33013, 33015 -> {
            intent = Intent(Utils.getApp(), SuperLargePreActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("PreWidgetId", widgetId)
                putExtra("PreWidgetInsertId", appWidgetId)
            }
        }

        else -> {
            // The else branch catches every unlisted id, including 33xxx ids not in the list
            // above, and stores appWidgetId as AutoWidgetId.
            intent = Intent(Utils.getApp(), EditDetailsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("widgetId", widgetId)
                putExtra("AutoWidgetId", appWidgetId)
                putExtra("isPreLoad", true)
            }
        }
    }
    // Every branch assigns intent, so getActivity never receives null here.
    return PendingIntent.getActivity(
        Utils.getApp(),
        IdGenerator.getId(),
        intent,
        mFlag
    )
}

/**
 * Matches createWidgetPendingIntentSimple, except that the last two branches use insertId. For
 * example, (33003, 12, 7) gives PreWidgetInsertId 7, while the simple form with (33003, 12) gives
 * 12.
 */
fun createWidgetPendingIntent(
    widgetId: Int,
    appWidgetId: Int,
    insertId: Int,
): PendingIntent {
    val mFlag = if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    var intent: Intent? = null
    when (widgetId) {
        -2 -> {
            intent =
                Intent(Utils.getApp(), PinnableWidgetsActivity.LiteHorizontal::class.java).apply {
                 flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                    putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
                }
        }
        -1 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.LiteVertical::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        1 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Small::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        2 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Medium::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        3 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Large::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        4 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.SuperLarge::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        5 -> {
            intent = Intent(Utils.getApp(), PinnableWidgetsActivity.Medium2x3::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("EXTRA_APPWIDGET_ID", appWidgetId)
            }
        }
        33001, 33003, 33005, 33007, 33009, 33011, 33013, 33015 -> {
            intent = Intent(Utils.getApp(), SuperLargePreActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("PreWidgetId", widgetId)
                putExtra("PreWidgetInsertId", insertId)
            }
        }
        else -> {
            intent = Intent(Utils.getApp(), EditDetailsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                putExtra("widgetId", widgetId)
                putExtra("AutoWidgetId", insertId)
                putExtra("isPreLoad", true)
            }
        }
    }
    return PendingIntent.getActivity(
        Utils.getApp(),
        IdGenerator.getId(),
        intent,
        mFlag
    )
}

// The forms the per-type widget providers (widgets/provider) call: a tap opens the widget's
// editor for its catalog id, or a settings screen.
fun createWidgetPendingIntent(widgetId: Int): PendingIntent = createWidgetPendingIntentSimple(widgetId, 0)
/**
 * Each of these wrappers passes 0 as the second argument, so pinnable activities receive
 * EXTRA_APPWIDGET_ID 0 and EditDetailsActivity receives AutoWidgetId 0.
 */
fun widgetPendingIntent(widgetId: Int): PendingIntent = createWidgetPendingIntentSimple(widgetId, 0)
fun widgetLaunchIntent(widgetId: Int): PendingIntent = createWidgetPendingIntentSimple(widgetId, 0)
fun widgetClickIntent(widgetId: Int): PendingIntent = createWidgetPendingIntentSimple(widgetId, 0)
fun createWidgetIntent(widgetId: Int): PendingIntent = createWidgetPendingIntentSimple(widgetId, 0)
/**
 * Despite the parameter name, the value passed in is used as the widgetId selector, not as an
 * extra.
 */
fun getClickIntent(appWidgetId: Int): PendingIntent = createWidgetPendingIntentSimple(appWidgetId, 0)
/**
 * The receiving Int is the selector. For example, 3.clickIntent() opens
 * PinnableWidgetsActivity.Large.
 */
fun Int.clickIntent(): PendingIntent = createWidgetPendingIntentSimple(this, 0)
/**
 * These three aliases produce the same result as createSettingsPendingIntent, including null on
 * failure.
 */
fun networkSettingsIntent(toType: Int): PendingIntent? = createSettingsPendingIntent(toType)
fun switchPendingIntent(toType: Int): PendingIntent? = createSettingsPendingIntent(toType)
fun createActionIntent(toType: Int): PendingIntent? = createSettingsPendingIntent(toType)
