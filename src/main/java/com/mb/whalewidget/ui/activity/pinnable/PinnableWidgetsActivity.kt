/*
 * Hosts the configuration screen for home-screen widgets of several sizes. Each nested subclass
 * supplies only a title and a size code. The shared onCreate works out the app widget id from the
 * launching intent and passes it, with the size code, to MyWidgetConfigFragment. The activity
 * result stays cancelled unless the user leaves through the system back action, which returns OK
 * with the id.
 */
package com.mb.whalewidget.ui.activity.pinnable

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.gyf.immersionbar.ImmersionBar
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.ActivityPinnableWidgetsBinding
import com.mb.whalewidget.ui.activity.MainActivity
import com.mb.whalewidget.ui.fragment.widgets.MyWidgetConfigFragment
import app.ads.applyTitleStyle
import app.ads.clickDistinguish

abstract class PinnableWidgetsActivity : AppCompatActivity() {
    lateinit var binding: ActivityPinnableWidgetsBinding
    /**
     * Starts as INVALID_APPWIDGET_ID and stays so if neither intent extra holds an id.
     */
    var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    abstract val widgetTitle: CharSequence
    /**
     * Passed unchanged into MyWidgetConfigFragment.newInstance; the two lite variants use negative
     * codes.
     */
    abstract val sizeCode: Int

    class Small : PinnableWidgetsActivity() {
        override val widgetTitle: CharSequence
            get() = "小号组件"
        override val sizeCode: Int
            get() = 1
    }

    class Medium : PinnableWidgetsActivity() {
        override val widgetTitle: CharSequence
            get() = "中号组件"
        override val sizeCode: Int
            get() = 2
    }

    class Medium2x3 : PinnableWidgetsActivity() {
        override val widgetTitle: String
            get() = "2x3中号组件"
        override val sizeCode: Int
            get() = 5
    }

    class Large : PinnableWidgetsActivity() {
        override val widgetTitle: String
            get() = "大号组件"
        override val sizeCode: Int
            get() = 3
    }

    class SuperLarge : PinnableWidgetsActivity() {
        override val widgetTitle: String
            get() = "超大号组件"
        override val sizeCode: Int
            get() = 4
    }

    class LiteVertical : PinnableWidgetsActivity() {
        override val widgetTitle: String
            get() = "超小号组件"
        override val sizeCode: Int
            get() = -1
    }

    class LiteHorizontal : PinnableWidgetsActivity() {
        override val widgetTitle: String
            get() = "超小号组件"
        override val sizeCode: Int
            get() = -2
    }

    /**
     * Only this exit reports RESULT_OK with the widget id, telling the widget host that
     * configuration finished.
     */
    override fun onBackPressed() {
        val resultValue = Intent()
        resultValue.putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            appWidgetId
        )
        setResult(RESULT_OK, resultValue)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting this first means any exit other than onBackPressed leaves the host with a
        // cancelled result, so the host drops the pending widget.
        setResult(RESULT_CANCELED)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pinnable_widgets)

        binding.run {
            incloudTitle.tvTitle.run {
                text = widgetTitle
                applyTitleStyle()
            }

            // The title back icon opens MainActivity instead of returning a result, so the result
            // stays RESULT_CANCELED.
            incloudTitle.ivBack.clickDistinguish {
                MainActivity.startActivity(this@PinnableWidgetsActivity)
                finish()
            }.run {
                incloudTitle.tvTitle.applyTitleStyle()
            }
        }

        // On vivo devices the custom extra is read first, the standard one is the fallback.
        val manufacturer = DeviceUtils.getManufacturer()
        // Only these two casings match; a manufacturer string such as "Vivo" takes the else
        // branch.
        if (manufacturer.contains("VIVO") || manufacturer.contains("vivo")) {
            updateWidgetIdFromIntent()
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                appWidgetId = readWidgetIdFromExtras()
            }
        } else {
            appWidgetId = readWidgetIdFromExtras()
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                updateWidgetIdFromIntent()
            }
        }

        // The screen still opens after this toast, and the fragment receives the invalid id.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            ToastUtils.showShort("更新失败")
        }

        // After recreation the FragmentManager restores the earlier fragment, so this check keeps
        // a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    MyWidgetConfigFragment.newInstance(appWidgetId, sizeCode)
                )
                .commit()
        }
    }

    /**
     * Yields INVALID_APPWIDGET_ID when there is no intent, no extras, or no standard id extra.
     */
    fun readWidgetIdFromExtras(): Int {
        return intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
    }

    /**
     * Overwrites appWidgetId every time, so an intent without the custom extra resets it to
     * INVALID_APPWIDGET_ID.
     */
    fun updateWidgetIdFromIntent() {
        appWidgetId = intent?.getIntExtra(
            EXTRA_WIDGET_ID_KEY, AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
    }

    /**
     * setIntent makes later reads see the new intent. Only the custom key is read here, and the
     * existing fragment keeps the id it was created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        updateWidgetIdFromIntent()
    }

    companion object {
        /**
         * A separate key from AppWidgetManager.EXTRA_APPWIDGET_ID, read only by
         * updateWidgetIdFromIntent.
         */
        const val EXTRA_WIDGET_ID_KEY = "EXTRA_APPWIDGET_ID"
    }
}
