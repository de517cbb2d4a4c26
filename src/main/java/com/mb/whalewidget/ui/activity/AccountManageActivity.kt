/*
 * Account management screen. It shows which login type the account uses, closes on the title's
 * back arrow, sets the title text, and opens the logout confirmation dialog when the logout row is
 * tapped. Callers start it through the companion helper with any Context.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ads.applyTitleStyle as setEventDelegate
import app.ads.setOnClick
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getLoginType
import com.mb.whalewidget.databinding.ActivityAccountOutBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.base.BaseActivityNv
import com.mb.whalewidget.ui.dialog.AccountDialog

class AccountManageActivity : BaseActivityNv<ActivityAccountOutBinding>() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, AccountManageActivity::class.java)
            context.startActivity(intent)
        }
    }


    override fun initView(binding: ActivityAccountOutBinding, savedInstanceState: Bundle?) {
        // Login type 0 shows the WeChat label; any other value shows QQ.
        binding.tvAccountType.text = if (getLoginType() == 0) "微信" else "QQ"
        binding.incloudTitle.ivBack.setOnClick {
            finish()
        }
        binding.incloudTitle.tvTitle.apply {
            text = getAppString(R.string.account_manger_item0).toString()
            setEventDelegate()
        }

        //点击退出弹起退出账号弹窗
        binding.clAccountOut.setOnClick {
            // The dialog is created with this activity as its context.
            AccountDialog(this@AccountManageActivity).show()
        }
    }

}
