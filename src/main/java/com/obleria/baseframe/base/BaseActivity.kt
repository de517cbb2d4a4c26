/*
 * Base activity whose onCreate sets things up in a fixed order. It first builds the binding and
 * its lifecycle owner. It then applies the status bar, attaches the progress controller and an
 * activity-scoped view model, and sets extra binding variables. Last it calls initView and then
 * onBindingCreated. Subclasses adjust this through getBindingConfig, initImmersionBar, initView
 * and onBindingCreated.
 */
package com.obleria.baseframe.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import app.ads.LayoutConfig
import app.ads.createDataBinding
import app.ads.getViewModelClass
import com.obleria.baseframe.ProgressController
import com.obleria.baseframe.UIKit
import com.obleria.baseframe.vm.GenericViewModel

/**
 * The binding comes from the layout id in getBindingConfig() when one is set. Otherwise it comes
 * from createDataBinding, which must not return null here.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    private lateinit var progressController: ProgressController
    /**
     * Null when getViewModelClass gives no class for VM; otherwise it is set in onCreate.
     */
    var viewModel: VM? = null
    protected lateinit var binding: B

    private val mActivityProvider by lazy {
        ViewModelProvider(this)
    }

    private val mApplicationProvider by lazy {
        // Uses UIKit's application as the store, so these models outlive this activity and are
        // shared. UIKit.init must have run first.
        ViewModelProvider(UIKit.getViewModelStoreOwner(), ViewModelProvider.AndroidViewModelFactory.getInstance(UIKit.application!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dbc = getBindingConfig()
        if (dbc?.layoutId != null) {
            binding = DataBindingUtil.setContentView(this, dbc.layoutId)
        } else {
            binding = createDataBinding<B>(layoutInflater)!!
            setContentView(binding.root)
        }
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // immersionBar
        val statusBar = ImmersionBar.with(this)
        initImmersionBar(binding, statusBar)
        // initImmersionBar configures the builder before init() applies it.
        statusBar.init()

        // Must exist before initView, which may call showProgress.
        progressController = ProgressController(this)
        lifecycle.addObserver(progressController)

        getViewModelClass<VM>()?.let { clazz ->
            val model = getActivityViewModel(clazz)
            viewModel = model
            // A GenericViewModel is never bound to the layout variable, but it still observes the
            // lifecycle.
            if (model !is GenericViewModel && dbc?.vmVariableId != null) {
                binding.setVariable(dbc.vmVariableId, model)
            }
            lifecycle.addObserver(model)
        }

        dbc?.bindingParams?.let {
            // Each key is a binding variable id. These run after the view model, so a key equal to
            // vmVariableId overrides it.
            for (index in 0 until it.size()) {
                val key = it.keyAt(index)
                val value = it.valueAt(index)
                binding.setVariable(key, value)
            }
        }

        initView(binding, savedInstanceState)
        onBindingCreated(binding)
    }

    protected open fun onBindingCreated(binding: B) {
    }

    protected open fun getBindingConfig(): LayoutConfig? {
        return null
    }

    protected abstract fun initView(binding: B, savedInstanceState: Bundle?)

    protected open fun initImmersionBar(binding: B, statusBar: ImmersionBar) {
    }

    fun showProgress(cancelable: Boolean = true) {
        progressController.show(cancelable)
    }

    fun hideProgress() {
        progressController.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding's references once the activity is destroyed.
        binding.unbind()
    }

    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        return mActivityProvider[modelClass]
    }

    protected fun <T : ViewModel> getApplicationViewModel(modelClass: Class<T>): T {
        return mApplicationProvider[modelClass]
    }
}
