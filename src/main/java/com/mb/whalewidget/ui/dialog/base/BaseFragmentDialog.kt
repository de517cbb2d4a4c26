/*
 * A dialog base class that inflates the data binding named by the subclass's generic type argument
 * and shapes its window from constructor options. onCreate sets the style, onCreateView sets the
 * cancel rules, inflates the binding and calls initViews, and onStart applies size, gravity, dim
 * and animation. show sets two private DialogFragment fields by reflection and commits the
 * transaction itself, falling back to the stock show if that throws. onDestroyView empties the
 * view cache.
 */
package com.mb.whalewidget.ui.dialog.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mb.whalewidget.R
import java.lang.reflect.ParameterizedType

/**
 * Dialog 基类，封装窗口分发与视图绑定逻辑。
 */
abstract class BaseFragmentDialog<DB: ViewDataBinding>(
    isOnTouchOutSide: Boolean = true,
    isOnBackPress: Boolean = true,
    viewSite: Int = Gravity.BOTTOM,
    windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT,
    windowHeight: Int = WindowManager.LayoutParams.MATCH_PARENT,
    alpha: Float = 0.8f,
    isAnim: Boolean = true
) : DialogFragment() {

    // 缓存 View，减少重复 findViewById 调用。
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // 获取缓存 View，若无则触发查找并缓存。
    open fun findCachedView(id: Int): View? {
        // The `return null` inside the lambda returns from findCachedView itself, so a missing
        // view or id is never cached and is looked up again on the next call.
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    // 清理 View 缓存。
    open fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        // Key 监听回调，决定是否拦截返回键。
        @JvmStatic
        private fun shouldDismissOnKey(
            baseFragmentDialog: BaseFragmentDialog<*>,
            dialog: DialogInterface,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning true consumes the key. With isOnBackPress false, KEYCODE_BACK gives true,
            // so the dialog stays open. Otherwise false leaves the default cancel handling in
            // place.
            return !baseFragmentDialog.cancelOnBackPress && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    // 触摸外部是否关闭。
    private val cancelOnTouchOutside = isOnTouchOutSide

    // 是否允许返回键取消。
    private val cancelOnBackPress = isOnBackPress

    // 窗口布局参数：重力/尺寸/动效。
    private val gravity = viewSite

    private val windowWidth = windowWidth

    private val windowHeight = windowHeight

    private val dimAmount = alpha

    private val animEnabled = isAnim

    /**
     * Assigned only in inflateBinding. Reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DB; private set

    // 子类初始化视图
    protected abstract fun initViews()

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(parent: ViewGroup?) {
        // This needs the concrete class to extend BaseFragmentDialog<SomeBinding> directly. An
        // unparameterized class in between makes the cast throw ClassCastException.
        val superClass = this::class.java.genericSuperclass
        val clazz = (superClass as ParameterizedType).actualTypeArguments[0] as Class<DB>
        // Boolean::class.java is the primitive boolean, which matches the static
        // inflate(LayoutInflater, ViewGroup, boolean) of generated binding classes.
        val inflateMethod = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // The receiver is null because inflate is static. attachToParent is false because the
        // fragment attaches the returned root itself.
        binding = inflateMethod.invoke(null, layoutInflater, parent, false) as DB
    }

    private fun applyWindowLayout() {
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // This runs from onStart, when the dialog's window exists.
            setLayout(windowWidth, windowHeight)
            setGravity(gravity)
            setDimAmount(dimAmount) // 灰度深浅
            if (animEnabled) {
                setWindowAnimations(R.style.CityPickerAnimation) //添加动画
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CityPickerDialogStyle)
    }

    // inflate 视图并触发子类初始化。
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            shouldDismissOnKey(this, dialog, keyCode, event)
        }
        inflateBinding(container)
        // initViews runs after binding is assigned, so subclasses can use binding there.
        initViews()
        return binding.root
    }

    // onStart 时设置窗口属性。
    override fun onStart() {
        super.onStart()
        applyWindowLayout()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // 重置 DialogFragment 内部状态后手动提交事务。
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
            manager.beginTransaction().apply {
                // An already-added fragment is shown again. Otherwise it is added under the given
                // tag.
                if (isAdded) {
                    show(this@BaseFragmentDialog)
                } else {
                    add(this@BaseFragmentDialog, tag)
                }
                // This allows committing after onSaveInstanceState, at the cost of possibly losing
                // that state.
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy. Without this, a recreated view would get
        // stale instances.
        clearViewCache()
    }
}
