/*
 * First step of a two-dialog account flow, shown on the shared dialog_account_out layout with the
 * account_manger_item3 text. The cancel button closes this dialog and opens AccountSureDialog for
 * the second step. The confirm button just closes it.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.ads.singleClick
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.getAppString

class AccountDialog(private val context: Context): AppCompatDialog(context, R.style.dialog) {





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_account_out)
        findViewById<TextView>(R.id.bdp_tv_content)?.let {
            it.text = getAppString(R.string.account_manger_item3).toString()
        }


        findViewById<TextView>(R.id.bdp_tv_cancel)?.let {
            // The follow-up dialog is built from the same context this dialog received, after this
            // one is dismissed.
            it.singleClick {
                this.dismiss()
                AccountSureDialog(context).show()
            }
        }

        findViewById<TextView>(R.id.bdp_tv_confirm)?.let {
            it.singleClick {
               this.dismiss()
            }
        }

    }
}
