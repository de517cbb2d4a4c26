/*
 * Reads a title and a URL from the launch intent, shows the title in the bar and loads the URL
 * into an AgentWeb view that fills flContainer. Callers use startActivity in the companion, which
 * writes both extras under the keys initView reads.
 */
package com.mb.whalewidget.ui.activity.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.clickWithDebounce
import com.just.agentweb.core.AgentWeb
import com.mb.whalewidget.databinding.ActivityWebviewBinding
import com.mb.whalewidget.ui.activity.base.BaseLoadActivity
import com.obleria.baseframe.base.BaseViewModel

/**
 * Shows one web page (help, agreement, privacy, tutorials) under a title bar.
 */
class WebViewActivity : BaseLoadActivity<ActivityWebviewBinding, BaseViewModel>() {

    /**
     * With no title extra the bar shows no text. The page loads as soon as the views are built,
     * and savedInstanceState is not used.
     */
    override fun initView(binding: ActivityWebviewBinding, savedInstanceState: Bundle?) {
        binding.includeTitle.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.includeTitle.ivBack.clickWithDebounce { finish() }
        AgentWeb.with(this)
            .setAgentWebParent(
                binding.flContainer, -1,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(-1, 3)
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra(EXTRA_URL))
    }

    /**
     * initView reads both extras under these keys, so a caller that builds its own intent must use
     * them too.
     */
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"

        fun startActivity(context: Context, title: String?, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
            // Callers may pass the application context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
