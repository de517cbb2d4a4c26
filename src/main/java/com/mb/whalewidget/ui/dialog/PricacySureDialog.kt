/*
 * Shows a privacy consent dialog that can be left only through its two buttons, since back press
 * and outside touches are disabled. Agreeing stores true through setAgree, dismisses, then calls
 * block(true). Exiting opens PreviewActivity, stores false and dismisses without calling block.
 * initAdSdk is a separate entry point that initializes the ad SDK with the application context.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ads.AdSdk
import app.ads.ClientInfo
import app.ads.ViewUtils
import com.blankj.utilcode.util.Utils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.PreviewActivity

class PricacySureDialog(
    private val context: Context,

    var block: (Boolean) -> Unit = {}
) : AppCompatDialog(context, R.style.dialog) {

    // Builds the client info and starts the ad SDK; any Throwable, including errors, is caught and
    // printed, so a failed init never reaches the caller.
    fun initAdSdk() {
        try {
            val clientInfo = ClientInfo.Builder()
                .withAppId("http://ad.example")
                .withAppKey("YOUR_APP_KEY")
                .withTimestamp("YOUR_APP_KEY")
                .withModel("YOUR_MEDIA_ID")
                .withDeviceId("YOUR_SECRET")
                .withChannel("YOUR_CHANNEL_ID")
                .build()


            AdSdk.init2(Utils.getApp(), clientInfo)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_account_out)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.bdp_tv_title)?.let {
            it.text = "${getAppString(R.string.dialog_privacy_title)}"
        }
        findViewById<TextView>(R.id.bdp_tv_content)?.let {
            it.text = "${getAppString(R.string.dialog_privacy_item)}"
        }
        // The exit path stores disagreement but never invokes block, so callers waiting on block
        // get no result when the user declines.
        findViewById<TextView>(R.id.bdp_tv_cancel)?.let {
            it.text = "${getAppString(R.string.dialog_privacy_exit)}"
            ViewUtils.setClickListenerNoRepeat(it) {
                PreviewActivity.start(context)
                com.mb.whalewidget.dao.setAgree(false)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.bdp_tv_confirm)?.let {
            it.text = "${getAppString(R.string.dialog_privacy_agree)}"
            ViewUtils.setClickListenerNoRepeat(it) {
                // Agreement is stored before dismiss and block, so code run from block already
                // sees the saved choice.
                com.mb.whalewidget.dao.setAgree(true)
                dismiss()
                block(true)
            }
        }
    }
}
