package com.mb.smart.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.c
import com.mb.smart.R

/**
 * Base activity that creates its data binding from getLayoutRes() and releases it in onDestroy.
 */
abstract class BaseSmartActivity<DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: DB

    override fun onCreate(savedInstanceState: Bundle?) {

        c.X2(this).c0(true).R2().o2(R.color.transparent).B2(true).O0()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        // Runs after binding is assigned, so overrides can use binding.
        initView()

    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    open fun initView() {}

    override fun onDestroy() {
        super.onDestroy()
        // binding stays unset if onCreate failed before setContentView.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

}
