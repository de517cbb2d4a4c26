/*
 * Shows the user's list of redeemed red-packet records, which the view model loads and publishes
 * through its records observable. Each emission goes to showRecords, which toggles between an
 * empty layout and a RecyclerView whose adapter binds one RedRecordBean per row. Header taps close
 * the screen, or report an event and then open a help page in WebViewActivity.
 */
package com.mb.whalewidget.ui.activity.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.RedRecordBean
import com.mb.whalewidget.databinding.ActivityRedRecordsBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.vm.RedEnvelopeViewModel
import app.ads.gone
import app.ads.onClick
import app.ads.reportEvent
import app.ads.trackEvent
import app.ads.visible

class RedRecordsActivity :
    BaseActivity<ActivityRedRecordsBinding, RedEnvelopeViewModel>() {

    override fun initView(dataBinding: ActivityRedRecordsBinding, savedInstanceState: Bundle?) {
        // The load starts before the observer further down is registered, so its result reaches
        // the screen only through that records observer.
        viewModel?.loadRedRecords()
        dataBinding.tvTitle.text = "兑换记录"
        dataBinding.ivBack.onClick {
            finish()
        }
        dataBinding.tvTutorial.onClick {
            reportEvent(
                this@RedRecordsActivity,
                "20006"
            )
            WebViewActivity.startActivity(
                this@RedRecordsActivity,
                getAppString(R.string.red_tutorial_title).toString(),
                "http://docs.example/android/faq/redpacket.html"
            )
        }
        dataBinding.rv.linear().divider {
            setDrawable(R.drawable.divider_horizontal)
            includeVisible = true
        }.setup {
            // Only RedRecordBean is registered as an item type, so the typed getModel call in
            // onBind always receives that type.
            addType<RedRecordBean>(R.layout.item_red_record)
            onBind {
                val data = this.getModel<RedRecordBean>()
                // The serial number is placed after a fixed prefix, so a null serialNum shows up
                // as the text "null".
                findView<TextView>(R.id.tv_redemption_code).text = "兑换码:${data.serialNum}"
                findView<TextView>(R.id.tv_name).text = data.redPacketName.toString()
                findView<TextView>(R.id.tv_copy_serial).onClick {
                    trackEvent(
                        this@RedRecordsActivity,
                        "20007",
                        "type:兑换记录"
                    )
                }
            }
        }

        // Each emission replaces the whole displayed list instead of appending to it.
        viewModel?.records?.observe(this) {
            showRecords(dataBinding, it)
        }
    }


    override fun initImmersionBar(binding: ActivityRedRecordsBinding, immersionBar: ImmersionBar) {
        super.initImmersionBar(binding, immersionBar)
        // Dark status bar icons keep them readable against the white status bar color.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)

    }

    companion object {
        fun startActivity(context: Context) {
            // The intent carries no extras, so the screen depends only on what the view model
            // loads.
            val starter = Intent(context, RedRecordsActivity::class.java)
            context.startActivity(starter)
        }

        // Shows the empty layout instead of the list when there are no records
        private fun showRecords(binding: ActivityRedRecordsBinding, list: List<RedRecordBean>) {
            if (list.isEmpty()) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.rv.gone()
            } else {
                binding.layoutEmpty.visibility = View.GONE
                binding.rv.visible()
                // Setting models replaces the adapter's data with the new list.
                binding.rv.models = list
            }
        }
    }


}
