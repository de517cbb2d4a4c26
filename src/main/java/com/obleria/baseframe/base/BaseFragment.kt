/*
 * Gives fragments a shared setup: onCreateView inflates a data binding, fetches a fragment-scoped
 * view model when a class is found, sets it and any extra binding variables, adds it as an
 * observer of the fragment lifecycle, then hands the binding to onInit. Status bar styling through
 * ImmersionBar is attempted on activity creation, resume and configuration change. It runs only
 * after onActivityCreated has run and only when isImmersionEnabled returns true, which is false by
 * default. Three lazy ViewModelProviders give view models scoped to the fragment, its host
 * activity or a store taken from UIKit.
 */
package com.obleria.baseframe.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.forEach
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads.LayoutConfig
import app.ads.createDataBinding
import app.ads.getViewModelClass
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.UIKit
import com.obleria.baseframe.vm.GenericViewModel

/**
 * Subclasses pick a layout through layoutConfig or leave it to createDataBinding; the view
 * model, if any, is bound and observed in onCreateView.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    protected lateinit var binding: B
    protected var viewModel: VM? = null
    protected var attachedActivity: AppCompatActivity? = null
    /**
     * Set in onActivityCreated and never reset, so status bar calls from onResume or configuration
     * changes before that point do nothing.
     */
    private var activityCreated: Boolean = false

    private val mFragmentProvider: ViewModelProvider by lazy {
        ViewModelProvider(this)
    }

    /**
     * Lazy, so activity is first read on first use; this must happen while attached, since a null
     * activity makes the cast throw.
     */
    private val mActivityProvider: ViewModelProvider by lazy {
        ViewModelProvider(
            activity as FragmentActivity
        )
    }

    /**
     * Built on first use from the store owner and application that UIKit supplies; application
     * must be non-null by then.
     */
    private val mApplicationProvider: ViewModelProvider by lazy {
        with(UIKit) {
            ViewModelProvider(
                getViewModelStoreOwner(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(application!!)
            )
        }
    }

    protected fun initStatusBar() {
        // Subclasses adjust the bar in onStatusBarInit before init applies the settings.
        val statusBar = ImmersionBar.with(this)
        onStatusBarInit(statusBar)
        statusBar.init()
    }

    protected open fun onStatusBarInit(statusBar: ImmersionBar) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated = true
        initStatusBarIfReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context makes this cast throw.
        attachedActivity = context as AppCompatActivity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initStatusBarIfReady()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutConfig = layoutConfig()

        // A config layout id wins; otherwise createDataBinding must return non-null or this
        // throws.
        val vd: B = if (layoutConfig?.layoutId != null) {
            DataBindingUtil.inflate(inflater, layoutConfig.layoutId, container, false)
        } else {
            createDataBinding<B>(layoutInflater)!!
        }

        binding = vd

        binding.lifecycleOwner = this

        // A GenericViewModel is never set as a binding variable, though it is still fetched and
        // observed like any other.
        getViewModelClass<VM>()?.let {
            viewModel = getFragmentViewModel(it)
            if (viewModel !is GenericViewModel) {
                layoutConfig?.vmVariableId?.run {
                    binding.setVariable(this, viewModel)
                }
            }
            // Adding the observer while the fragment is already created makes the lifecycle
            // deliver ON_CREATE to it at once.
            lifecycle.addObserver(viewModel!!)
        }

        // These variables are set after the view model, so an entry whose id equals vmVariableId
        // replaces it.
        layoutConfig?.bindingParams?.run {
            forEach { id, data ->
                binding.setVariable(id, data)
            }
        }

        onInit(binding)
        return binding.root
    }

    protected open fun onInit(binding: B) {}

    override fun onResume() {
        super.onResume()
        initStatusBarIfReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    /**
     * Hides progress only when the host is a BaseActivity; other hosts are left alone.
     */
    protected open fun dispatchActivityEvent() {
        (activity as? BaseActivity<*, *>)?.hideProgress()
    }

    open fun onVisibilityChanged(visible: Boolean) {}

    private fun initStatusBarIfReady() {
        if (activityCreated && shouldInitStatusBar()) {
            initStatusBar()
        }
    }

    private fun shouldInitStatusBar(): Boolean {
        return isImmersionEnabled()
    }

    protected open fun isImmersionEnabled(): Boolean = false

    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        return mActivityProvider.get(modelClass)
    }

    protected fun <T : ViewModel> getApplicationViewModel(modelClass: Class<T>): T {
        return mApplicationProvider.get(modelClass)
    }

    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        return mFragmentProvider.get(modelClass)
    }

    open fun layoutConfig(): LayoutConfig? = null
}
