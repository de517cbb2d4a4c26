/*
 * Shows the about screen: a back button, a styled title, the app version filled into a string
 * resource template, and rows that open the user agreement and privacy policy pages in
 * WebViewActivity.
 */
package com.mb.whalewidget.ui.activity.more

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.ActivityAboutBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.base.BaseLoadActivity
import app.ads.DeviceInfoUtils
import app.ads.applyTitleStyle
import app.ads.clickWithDebounce

class AboutActivity : BaseLoadActivity<ActivityAboutBinding, BaseViewModel>() {
    override fun initView(binding: ActivityAboutBinding, savedInstanceState: Bundle?) {
        binding.incloudTitle.ivBack.clickWithDebounce {
            finish()
        }
        binding.incloudTitle.tvTitle.applyTitleStyle()
        // The resource string is a format template, and the version name from DeviceInfoUtils
        // fills its placeholder.
        binding.tvVersion.text = String.format(getAppString(R.string.more_tag_item_tv1).toString(),DeviceInfoUtils.getVersionName(this))


        binding.clUser.clickWithDebounce{
            // Both agreement rows pass an empty first argument and differ only in the URL they
            // open.
            WebViewActivity.startActivity(this,"","http://protocol.example/android/user-agreement.html")
        }

        binding.clYsxy.clickWithDebounce{
            WebViewActivity.startActivity(this,"","http://protocol.example/android/privacy-policy.html")
        }

        binding.clCopy.clickWithDebounce{

        }
    }

    companion object{
        /**
         * Launches the screen with a plain explicit intent that carries no extras.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context,AboutActivity::class.java))
        }
    }
}
