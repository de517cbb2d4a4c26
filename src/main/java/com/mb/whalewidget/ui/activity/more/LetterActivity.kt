/*
 * Shows the letter screen, whose support button logs tracking event 10501 and opens the app's
 * store listing. Callers pass an int type through startActivity, and the lazy type property reads
 * it back. The event labels the click as coming from the personal center when type is 0, and from
 * a popup otherwise.
 */
package com.mb.whalewidget.ui.activity.more

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.databinding.ActivityLetterBinding
import com.mb.whalewidget.ext.openAppInMarket
import com.mb.whalewidget.ui.activity.base.BaseNotActivity
import app.ads.EventTracker2
import app.ads.DensityUtil
import app.ads.clickWithDebounce

import kotlin.LazyThreadSafetyMode

/**
 * 写信页面
 */
class LetterActivity : BaseNotActivity<ActivityLetterBinding, BaseViewModel>() {

    companion object {
        fun startActivity(context: Context, type: Int) {
            val it = Intent(context, LetterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            it.putExtras(bundle)
            context.startActivity(it)
        }

        const val EXTRA_TYPE = "type"
    }

    override fun initView(binding: ActivityLetterBinding, savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the header below the status bar.
        binding.clHeader.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0)
        binding.ivBlack.clickWithDebounce {
            finish()
        }
        binding.ivSupport.clickWithDebounce {
            EventTracker2.trackEvent(
                this,
                "10501",
                "type:" + if (type == 0) "来自个人中心" else "来自弹窗"
            )
            openAppInMarket(this@LetterActivity)
        }
    }

    /**
     * Resolved on first access from the intent extras. A missing bundle, an absent key or a
     * non-Int value gives 0, so the event is labelled as coming from the personal center.
     */
    private val type: Int by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = intent?.extras
        val typeObj = bundle?.get(EXTRA_TYPE)
        if (typeObj is Int) {
            typeObj
        } else {
            0
        }
    }
}
