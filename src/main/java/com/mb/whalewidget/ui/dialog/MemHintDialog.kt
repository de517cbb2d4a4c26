/*
 * Modal prompt about membership: cancel only closes it, while confirm opens MemPayActivity with a
 * source label and then closes it.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.pay.MemPayActivity
import app.ads.setClickNoRepeat

class MemHintDialog(var mContext: Context, var block: (pay: Boolean) -> Unit = {}) :
    AppCompatDialog(mContext, R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the dialog_account_out layout, and sets the four texts below in place of the
        // layout's own.
        setContentView(R.layout.dialog_account_out)

        // findViewById may return null, so each view is used with ?. and a missing one is skipped.
        val bdpTvTitle = findViewById<TextView>(R.id.bdp_tv_title)
        val bdpTvContent = findViewById<TextView>(R.id.bdp_tv_content)
        val bdpTvCancel = findViewById<TextView>(R.id.bdp_tv_cancel)
        val bdpTvConfirm = findViewById<TextView>(R.id.bdp_tv_confirm)

        bdpTvTitle?.text = getAppString(R.string.mem_item7).toString()
        bdpTvContent?.text = getAppString(R.string.mem_item8).toString()

        bdpTvCancel?.apply {
            text = getAppString(R.string.cancel).toString()
            setClickNoRepeat {
                dismiss()
            }
        }

        bdpTvConfirm?.apply {
            text = getAppString(R.string.mem_item9).toString()
            setClickNoRepeat {
                // Starts the payment screen from mContext before dismissing and passes a fixed
                // source string.
                MemPayActivity.launcher.startActivity(mContext, "会员弹出")
                dismiss()
            }
        }
    }
}
