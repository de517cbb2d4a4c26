/*
 * Second step of the account flow, shown on the same shared layout with the account_manger_item4
 * text. Its cancel button removes the stored token, user info and membership flag from MmkvStore,
 * calls ActivityStack.finishAllActivities, and then dismisses. Confirm dismisses without touching
 * any stored data.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ads.MmkvStore
import app.ads.singleClick
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.utils.lifecycle.ActivityStack

class AccountSureDialog(private val context: Context): AppCompatDialog(context, R.style.dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_account_out)
        findViewById<TextView>(R.id.bdp_tv_content)?.let {
            it.text = getAppString(R.string.account_manger_item4).toString()
        }


        findViewById<TextView>(R.id.bdp_tv_cancel)?.let {
            it.singleClick {
                // These three removals clear the same keys that ExitLoginDialog removes.
                MmkvStore.remove("USER_TOKEN")
                MmkvStore.remove("USERINFO")
                MmkvStore.remove("IsMember")
                ActivityStack.finishAllActivities()
                this.dismiss()
            }
        }

        findViewById<TextView>(R.id.bdp_tv_confirm)?.let {
            it.singleClick {
               this.dismiss()
            }
        }

    }
}
