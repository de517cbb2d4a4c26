/*
 * Inflates a subclass layout into a data binding, calls initView once the view exists, and runs
 * the suspend loadData in lifecycleScope. The load runs right away, or when lazy, once per view
 * the first time the fragment is both resumed and not hidden. onResume and onHiddenChanged share
 * dataLoaded, so only one of them starts the lazy load. onDestroyView clears the flag and cancels
 * running loads, so a recreated view loads again.
 */
package com.mb.smart.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * With lazyInit set, loadData() waits until the fragment is first resumed and visible instead of onViewCreated.
 */
abstract class BaseSmartFragment<VB : ViewDataBinding>(private val lazyInit: Boolean = false) : Fragment() {

    lateinit var binding: VB

    private var dataLoaded = false

    /**
     * Set in onAttach, so reading it before attachment throws.
     */
    lateinit var mContext: Context

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<VB>(inflater, getLayoutRes(), container, false)
        return binding.root
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract suspend fun loadData()

    override fun onDestroyView() {
        super.onDestroyView()
        // Only children are cancelled, so lifecycleScope stays usable for the next view; the scope
        // belongs to the fragment, not the view, so a load could otherwise outlive its binding.
        lifecycleScope.coroutineContext.cancelChildren()
        dataLoaded = false
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        if (!lazyInit) {
            lifecycleScope.launch {
                loadData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lazy fragments load their data once, the first time they become visible
        if (!dataLoaded && !isHidden && lazyInit) {
            lifecycleScope.launch {
                loadData()
            }
            dataLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A lazy fragment shown through a show/hide transaction gets no onResume, so load here
        if (!dataLoaded && !hidden && lazyInit && isResumed) {
            lifecycleScope.launch {
                loadData()
            }
            dataLoaded = true
        }
    }

}
