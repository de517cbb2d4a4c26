/*
 * Shows a consent dialog that cannot be cancelled. Its body is built from string resources, and
 * two agreement titles in it are turned into links. Declining opens PricacySureDialog with the
 * same callback and closes this dialog. Agreeing reports true to the callback, then sets up the
 * app initializer, ads, analytics and crash reporting, records the agreement and logs an event
 * before dismissing. Within this class, that setup runs only from the agree tap.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ads.AdSdk
import app.ads.AnalyticsConfig
import app.ads.ClientInfo
import app.ads.EventTracker2
import app.ads.tapCallback
import support.AppInitializer
import com.blankj.utilcode.util.Utils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.tencent.bugly.crashreport.CrashReport

class PricacyDialog(
    private val context: Context,
    block: (Boolean) -> Unit = {}
) : AppCompatDialog(context, R.style.dialog){
    var callback: (Boolean) -> Unit = block

    // Builds the client info and initialises the ad SDK on the application context. Any Throwable
    // is printed and swallowed, so a failed ad setup does not stop the remaining agree steps.
    private fun initAd() {
        try {
            val info = ClientInfo.Builder()
                .withAppId("http://ad.vendor.example")
                .withAppKey("YOUR_ID_1")
                .withTimestamp("YOUR_ID_1")
                .withModel("YOUR_ID_2")
                .withDeviceId("YOUR_KEY")
                .withChannel("YOUR_ID_3")
                .build()
            AdSdk.init2(Utils.getApp(), info)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the dialog_account_out layout; the title, content, cancel and confirm views are
        // relabelled below.
        setContentView(R.layout.dialog_account_out)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Each view lookup uses ?.also, so a view missing from the layout is skipped silently.
        findViewById<TextView>(R.id.bdp_tv_title)?.also {
            it.text = getAppString(R.string.dialog_privacy_title).toString()
        }
        findViewById<TextView>(R.id.bdp_tv_content)?.also {
            it.textSize = 15f
            setupAgreementText(it)
        }

        findViewById<TextView>(R.id.bdp_tv_cancel)?.also {
            it.text = getAppString(R.string.dialog_privacy_cancel).toString()
            it.tapCallback{
                // On decline this dialog never invokes the callback itself; it hands the callback
                // to the follow-up dialog and then dismisses.
                PricacySureDialog(context, callback).show()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.bdp_tv_confirm)?.also {
            it.text = getAppString(R.string.dialog_privacy_agree).toString()
            it.tapCallback{
                // The callback fires before any of the SDK setup below, so callers are told about
                // the consent first.
                callback.invoke(true)
                // The initializer is prepared, enabled and then registered, in that order, each
                // with the same context.
                AppInitializer.prepare(context)
                AppInitializer.setEnabled(context, true)
                AppInitializer.register(context)
                initAd()
                AnalyticsConfig.init(Utils.getApp())
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID",false)
                // Consent is stored only after every initialization call above has returned.
                setAgree(true)
                EventTracker2.trackEvent(context, "10003","")
                dismiss()
            }
        }
    }

    private fun setupAgreementText(textView: TextView) {
        val str3 = getAppString(R.string.dialog_privacy_item3).toString()
        val str4 = getAppString(R.string.dialog_privacy_item1).toString()
        // The text is item0, item1, item2, item3 and item4 joined in order, so both linked titles
        // are always present in str.
        val str = getAppString(R.string.dialog_privacy_item0).toString() + str4 +
                getAppString(R.string.dialog_privacy_item2).toString() + str3 +
                getAppString(R.string.dialog_privacy_item4).toString()
        val keyWord = arrayOf(str3, str4)
        val url = arrayOf(
            "http://protocol.vendor.example/xzj/android/privacy-policy.html",
            "http://protocol.vendor.example/xzj/android/user-agreement.html"
        )
        val style = SpannableStringBuilder.valueOf(str)
        for (i in keyWord.indices) {
            val word = keyWord[i]
            // indexOf matches only the first occurrence, so a title that already appears in item0
            // would be linked there rather than at its inserted position.
            val startIndex = str.indexOf(word)
            val endIndex = startIndex + word.length
            style.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Drops the underline and sets the fixed link colour each time the span is
                    // drawn.
                    ds?.isUnderlineText = false
                    ds.color = Color.parseColor("#32C5FF")
                }

                override fun onClick(widget: View) {
                    WebViewActivity.startActivity(
                        context,
                        word, url[i]
                    )
                }
            }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        textView.text = style
        // LinkMovementMethod is what routes taps on the spans to their onClick handlers.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
