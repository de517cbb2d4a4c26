package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.databinding.ActivityMeBinding

class MeActivity : BaseActivity<ActivityMeBinding, BaseViewModel>() {
    companion object {
        fun startActivity(context: Context) {

            val intent = Intent(context, MeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Keeps the base status-bar setup and applies B2(true) after it.
     */
    override fun initImmersionBar(binding: ActivityMeBinding, statusBar: ImmersionBar) {
        super.initImmersionBar(binding, statusBar)
        statusBar.B2(true)
    }

    /**
     * Nothing is set up beyond what the base class does.
     */
    override fun onInit(binding: ActivityMeBinding, savedInstanceState: Bundle?) {


    }
}
