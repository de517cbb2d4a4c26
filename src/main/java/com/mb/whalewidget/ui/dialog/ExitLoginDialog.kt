/*
 * Logout confirmation shown on the shared account layout with its title hidden. The left button is
 * relabeled from more_tag_item_11. It clears the stored token, user info and membership flag, then
 * calls block(true) before the dialog closes, so the caller can react. The right button is
 * relabeled as cancel and just dismisses without calling block.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ads.MmkvStore
import app.ads.gone
import app.ads.singleClick
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.getAppString

class ExitLoginDialog(var mContext: Context,
                      var block: (Boolean) -> Unit = {}
): AppCompatDialog(mContext,R.style.dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_account_out)
        findViewById<TextView>(R.id.bdp_tv_title)?.let {
            it.gone()
        }
        findViewById<TextView>(R.id.bdp_tv_content)?.let {
            it.text = getAppString(R.string.login_item2).toString()
        }

        // The texts of both buttons are set in code, so they replace whatever labels the shared
        // layout gives them.
        val btn1 = findViewById<TextView>(R.id.bdp_tv_cancel)
        val btn2 = findViewById<TextView>(R.id.bdp_tv_confirm)
        btn1?.let {
            it.text = getAppString(R.string.more_tag_item_11).toString()
            it.singleClick {
                MmkvStore.remove("USER_TOKEN")
                MmkvStore.remove("USERINFO")
                MmkvStore.remove("IsMember")
                block(true)
                this.dismiss()
            }
        }

        btn2?.let {
            it.text = getAppString(R.string.cancel).toString()
            it.singleClick {
                this.dismiss()

            }
        }
    }


}
