/*
 * Hosts MeFragment in the fl_container view with dark status-bar icons, and is opened through the
 * companion's startActivity.
 */
package com.mb.whalewidget.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.ActivityMeBinding
import com.mb.whalewidget.ui.fragment.me.MeFragment

class MeActivity : BaseActivity<ActivityMeBinding, BaseViewModel>() {
    companion object {
        fun startActivity(context: Context) {

            val intent = Intent(context, MeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Keeps the base immersion setup, then switches status-bar text and icons to dark.
     */
    override fun initImmersionBar(binding: ActivityMeBinding, statusBar: ImmersionBar) {
        super.initImmersionBar(binding, statusBar)
        statusBar.statusBarDarkFont(true)
    }

    /**
     * The size tabs of "my widgets" (MeFragment) fill the screen.
     */
    override fun initView(binding: ActivityMeBinding, savedInstanceState: Bundle?) {
        // The fragment is added only on first creation; after recreation the FragmentManager
        // restores it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, MeFragment()).commit()
        }
    }
}
