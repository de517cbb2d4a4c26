/*
 * Full-screen dialog that cannot be dismissed by an outside touch or the back key, and that shows
 * a web page from a fixed address. initViews sizes the content container to three fifths of the
 * screen height and wires the close icon. It then configures the layout's WebView, gives it
 * DefaultWebViewClient and loads the page. Finally it builds an AgentWeb instance inside
 * frameLayout that loads the same address. The AgentWeb reference is kept so onDestroyView can
 * destroy both web views before the base class tears the view down.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.ads.DensityUtil
import app.ads.WebConfig
import app.ads.singleClick
import com.just.agentweb.core.AgentWeb
import com.just.agentweb.core.client.DefaultWebClient
import com.mb.whalewidget.databinding.DialogWebviewBinding
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog

class CopyRightDialog(private val mContext: Context): BaseFragmentDialog<DialogWebviewBinding>(
    isOnTouchOutSide = false,
    isOnBackPress = false,
    viewSite = Gravity.CENTER,
    windowWidth = DensityUtil.width(),
    windowHeight = DensityUtil.height()
) {

    private var agentWeb: AgentWeb? = null

    override fun initViews() {
        val cParams = binding.llContainer.layoutParams
        cParams?.apply {
            // This uses integer math, so a 2400px-tall screen gives 2400*3/5 = 1440px.
            height = (DensityUtil.height()*3)/5
        }
        binding.ivClose.singleClick{
           dismiss()
        }

        // 设置web网页加载地址
        binding.webView.apply {
            loadUrl( "https://protocol.example/app/topic/declare.html")
            webViewClient = DefaultWebViewClient()
            settings.apply {
                cacheMode = WebSettings.LOAD_DEFAULT
                setSupportZoom(false)
                setBuiltInZoomControls(false)
                displayZoomControls = false
                blockNetworkImage = false
                loadsImagesAutomatically = true
                safeBrowsingEnabled = true
                javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
                domStorageEnabled = true
                setSupportMultipleWindows(true)
                useWideViewPort = true // 将图片调整到适合webView的大小
                loadWithOverviewMode = true // 缩放至屏幕的大小
                allowFileAccess = true
                setGeolocationEnabled(true)
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

        }

        initAgentWeb()


    }
    fun initAgentWeb() {

        val mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.frameLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, 3)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go("https://protocol.example/app/topic/declare.html")
        WebConfig.configure()
        agentWeb = mAgentWeb
        // Turns off the overscroll effect on the WebView that AgentWeb created.
        mAgentWeb.webCreator.apply {
            webView.overScrollMode = View.OVER_SCROLL_NEVER
        }

    }


    class DefaultWebViewClient : WebViewClient() {

        /**
         * Returning false lets the WebView load every requested URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // 不拦截，交由WebView自身加载
            return false
        }
    }
    override fun onDestroyView() {
        // Both web views are destroyed before super.onDestroyView, while binding can still be
        // reached. Clearing agentWeb stops the dialog from holding the destroyed view.
        agentWeb?.webCreator?.webView?.destroy()
        agentWeb = null
        binding.webView.destroy()
        super.onDestroyView()
    }
}
