/*
 * Shows a privacy dialog that cannot be cancelled. It pairs a consent text, in which two agreement
 * titles are tappable links, with a web page loaded into a frame inside the dialog. onCreate
 * inflates the layout, stores the frame container, styles the message view and only then loads the
 * page. loadHomePage depends on that frame lookup having already happened. Each link opens
 * WebViewActivity with its matched title and the URL at the same array index.
 */
package com.mb.whalewidget.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ads.AdSdk
import app.ads.ClientInfo
import app.ads.WebConfig
import com.blankj.utilcode.util.Utils
import com.just.agentweb.core.AgentWeb
import com.just.agentweb.core.client.DefaultWebClient
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.more.WebViewActivity

class NewPrivacyDialog(
    context: Activity,
    block: (Boolean) -> Unit = {}
) : AppCompatDialog(context, R.style.dialog){
    // Assigned in onCreate from the layout; loadHomePage dereferences it with !!, so it must only
    // be called after that lookup.
    private var frameLayout: FrameLayout? = null
    var callback: (Boolean) -> Unit = block
    // Kept as an Activity because AgentWeb.with and the link clicks both receive it.
    private val activity: Activity = context
    private val homeUrl = "http://protocol.vendor.example/xzj/android/home.html"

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

    private fun loadHomePage() {
        val builder = AgentWeb.with(activity)
        // Index -1 appends the web view as the frame's last child, and LayoutParams(-1, -1) is
        // MATCH_PARENT in both directions, so the page fills the frame.
        val agent = builder.setAgentWebParent(
            frameLayout!!, -1,
            FrameLayout.LayoutParams(-1, -1)
        )
            .useDefaultIndicator(-1, 3)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(homeUrl)
        WebConfig.configure()
        // Turns off overscroll effects on the web view that AgentWeb created.
        agent.webCreator.getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        frameLayout = findViewById(R.id.frameLayout)
        // Together with the next line, this blocks both the back key and outside taps, so the
        // dialog stays until code dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_msg)?.also {
            // TextView.setTextSize(float) treats the value as sp, so the text scales with the
            // user's font setting.
            it.textSize = 18f
            setupAgreementText(it)
        }
        // Runs after frameLayout is assigned above, which loadHomePage requires.
        loadHomePage()
    }

    private fun setupAgreementText(textView: TextView) {
        // Both titles are spliced into str below and then located again by indexOf to become
        // links.
        val str3 = getAppString(R.string.dialog_privacy_item3).toString()
        val str4 = getAppString(R.string.dialog_privacy_item1).toString()
        val str =
            "亲爱的用户，感谢您使用鲸鱼小组件！\n" +
                "我们依据相关法律制定了$str4${getAppString(R.string.dialog_privacy_item2)}$str3，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注。为方便您了解自己的权利，我们提供了《隐私政策概要》向您简要介绍我们的个人信息使用情况。\n" +
                "为了向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。\n" +
                "，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注。为方便您了解自己的权利，我们提供了《隐私政策概要》向您简要介绍我们的个人信息使用情况。\n" +
                "为了向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。\n" +
                "◎相机\n" +
                "经授权，提供读取手机储存空间内相册图片数据的功能，允许App或小组件读取存储中的图片、文件等内容，主要用于帮助您上传小组件背景图、封面等图片、文件、信息等功能。\n" +
                "◎相册\n" +
                "经授权，提供读取手机储存空间内相册图片数据的功能，允许App或小组件读取存储中的图片、文件等内容，主要用于帮助您上传小组件背景图、封面等图片、文件、信息等功能。\n" +
                "我们将通过《隐私政策》向您说明：\n" +
                "1、为了您可以更好地使用小组件，我们会根据您的授权内容，收集和使用对应的必要信息（例如操作系统版本、设备屏幕信息、设备生产商、设备型号等）。\n" +
                "2、未经您的授权同意，我们不会将您的个人信息共享给第三方或用于您未授权的其他用途。\n"
        // keyWord and url are parallel arrays: index 0 pairs str3 with the first URL, and index 1
        // pairs str4 with the second.
        val keyWord = arrayOf(str3, str4)
        val url = arrayOf(
            "http://protocol.vendor.example/xzj/android/privacy-policy.html",
            "http://protocol.vendor.example/xzj/android/user-agreement.html"
        )
        val style = SpannableStringBuilder.valueOf(str)
        for (i in keyWord.indices) {
            val word = keyWord[i]
            // indexOf returns only the first occurrence, so the title is linked where it first
            // appears. For example, a 6-character title found at index 40 gives a span over [40,
            // 46). The title is assumed to occur, because -1 would produce an invalid span range.
            val startIndex = str.indexOf(word)
            val endIndex = startIndex + word.length
            style.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Removes the underline and applies the fixed link colour whenever the span
                    // text is drawn.
                    ds?.isUnderlineText = false
                    ds.color = Color.parseColor("#32C5FF")
                }

                // word and i are captured per loop iteration, so each span opens its own title and
                // URL.
                override fun onClick(widget: View) {
                    WebViewActivity.startActivity(
                        activity,
                        word, url[i]
                    )
                }
            }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        textView.text = style
        // Without LinkMovementMethod, the ClickableSpans would draw but taps would never reach
        // onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
