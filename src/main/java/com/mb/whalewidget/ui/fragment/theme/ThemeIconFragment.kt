/*
 * Shows a theme's icon resources, matched against installed apps, in a list and pins them to the
 * launcher as shortcuts, one request at a time. The theme arrives as JSON in the arguments and is
 * parsed on lazy load into the adapter, with every row checked. A row click queues that single
 * entry. The replace-all button queues every checked entry not yet marked installed. Either action
 * runs only when isInstallIcon() allows it; otherwise the permission dialog opens. After each
 * request, shortcutCallback and pinResultCallback both move currentIndex through pendingList, mark
 * entries installed and request the next one; the pin-result listener is registered in onInit and
 * removed in onDestroy.
 */
package com.mb.whalewidget.ui.fragment.theme

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.JsonUtils2
import app.ads.LoadingDialog
import app.ads.ShortcutCallback
import app.ads.ShortcutExecutor
import app.ads.ShortcutPinHelper
import app.ads.clickDebounced
import app.ads.setIcon as setIconBitmap
import app.ads.setIntents as setLaunchIntents
import app.ads.trackEvent
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.mb.whalewidget.R
import com.mb.whalewidget.adapter.NewInstallAppAdapter
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.dao.isInstallIcon
import com.mb.whalewidget.databinding.DialogShortcutPremissBinding
import com.mb.whalewidget.databinding.FragmentThemeIconBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.icon.ShortcutNavActivity
import com.mb.whalewidget.ui.dialog.ShortcutPermissDialog
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.vm.ThemeDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThemeIconFragment :
    BaseLazyFragment<FragmentThemeIconBinding, ThemeDetailViewModel>() {

    /**
     * Both stay null until onInit creates them, so every use goes through a safe call.
     */
    private var loadingDialog: LoadingDialog? = null
    private var adapter: NewInstallAppAdapter? = null

    // 主题图标资源列表
    private val resourceList = ArrayList<ThemeDetaisBean.Resources>()
    /**
     * Sent as the "type" value of the tracking event on row clicks and on replace-all.
     */
    private var heading = ""

    // ---------- 状态变量 ----------
    // 是否正在安装单个点击的图标
    private var installing: Boolean = false

    // 记录点击图标的位置，用于替换单个图标
    private var clickedPosition = 0

    // 全部替换时的当前游标
    private var currentIndex = 0

    // 待处理的图标列表
    private var pendingList: MutableList<ThemeDetaisBean.Resources> = mutableListOf()

    companion object ThemeIconFactory {
        // Bundle key that newInstance writes and onLazyLoad reads.
        const val ICON_JSON_KEY = "IconJson"

        @JvmStatic
        fun newInstance(jsonStr: String): Fragment {
            val fragment = ThemeIconFragment()
            val bundle = Bundle()
            bundle.putString(ICON_JSON_KEY, jsonStr)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onLazyLoad() {
        val json = arguments?.getString(ICON_JSON_KEY).orEmpty()
        // If parsing yields null, the method returns here, leaving resourceList and the adapter
        // empty.
        val detaisBean = JsonUtils2.fromJson(json, ThemeDetaisBean::class.java) ?: return
        heading = detaisBean.heading
        // Matched resources are appended to resourceList. The adapter then receives the whole list
        // and every row is checked, so replace-all covers all of them unless the user unchecks
        // some.
        viewModel?.matchResourcesToApps(detaisBean.resourcesList.toList())?.forEach { resourceList.add(it) }
        adapter?.replaceApps(resourceList)
        adapter?.setAllChecked(true)
    }

    private fun createShortcut(resource: ThemeDetaisBean.Resources) {
        // Without a bitmap or a label, no pin request is made, so neither callback fires and the
        // entry after this one in the pending queue is requested directly.
        if (resource.iconBmp == null || resource.iconAppName.isNullOrEmpty()) {
            ToastUtils.showShort("桌面应用图标安装失败，请稍后再试")
            // With a one-entry queue, as after a row click, next is 1 and the range 1 until 1 is
            // empty, so nothing more is requested. A resource missing from the queue gives -1 + 1
            // = 0, which is also outside the range.
            val next = pendingList.indexOf(resource) + 1
            if (next in 1 until pendingList.size) createShortcut(pendingList[next])
            return
        }

        // The shortcut id is the resource id as a string; both callbacks get it back and match
        // queue or checked entries against it.
        val shortcut = ShortcutInfoCompat.Builder(requireContext(), resource.id.toString()).apply {
            setShortLabel(resource.iconAppName)
            setAlwaysBadged()
            setIconBitmap(resource.iconBmp!!, requireContext())
            setActivity(ComponentName(requireContext(), ShortcutNavActivity::class.java))
            // If no launch intent comes back for pakeAppName, the else branch picks an intent from
            // the label instead.
            val launchIntentForPackage = requireContext().packageManager.getLaunchIntentForPackage(resource.pakeAppName ?: "")
            if (launchIntentForPackage != null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    launchIntentForPackage.putExtra("type",110)
                    // The first assignment replaces the flags of the intent the package manager
                    // returned; the next two OR onto it, leaving NEW_DOCUMENT | MULTIPLE_TASK |
                    // NEW_TASK.
                    launchIntentForPackage.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    launchIntentForPackage.flags = launchIntentForPackage.flags or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    launchIntentForPackage.flags = launchIntentForPackage.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    launchIntentForPackage.addCategory(Intent.CATEGORY_LAUNCHER)
                    launchIntentForPackage.putExtra("groupidstr", resource.id.toString())
                    launchIntentForPackage.putExtra("groupnamestr", resource.iconAppName.toString())
                    launchIntentForPackage.putExtra("category", "grouphomepage")
                    launchIntentForPackage.putExtra("isfromshortcut", true)
                    launchIntentForPackage.putExtra("isShortcut", true)

                    // ShortcutNavActivity goes first in the intent array, started with NEW_TASK |
                    // CLEAR_TASK, and the tagged app launch intent goes second.
                    val pathIntent = Intent(Utils.getApp(), ShortcutNavActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    setLaunchIntents(arrayOf(pathIntent, launchIntentForPackage), Intent.ACTION_VIEW)
                } else {
                    launchIntentForPackage.putExtra("type",110)
                    launchIntentForPackage.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    launchIntentForPackage.flags = launchIntentForPackage.flags or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    launchIntentForPackage.flags = launchIntentForPackage.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    launchIntentForPackage.addCategory(Intent.CATEGORY_LAUNCHER)
                    launchIntentForPackage.putExtra("groupidstr", resource.id.toString())
                    launchIntentForPackage.putExtra("groupnamestr", resource.iconAppName.toString())
                    launchIntentForPackage.putExtra("category", "grouphomepage")
                    launchIntentForPackage.putExtra("isfromshortcut", true)
                    launchIntentForPackage.putExtra("isShortcut", true)

                    val pathIntent = Intent(Utils.getApp(), ShortcutNavActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    setLaunchIntents(arrayOf(pathIntent, launchIntentForPackage), Intent.ACTION_VIEW)
                }
            }else{
                val name = resource.iconAppName
                // The action comes from the label: one fixed name gives ACTION_DIAL, another gives
                // ACTION_IMAGE_CAPTURE, and any other gives an intent with only the extras. All
                // three carry the same name, id and isShortcut extras.
                val realIntent = if (name == "电话") Intent(Intent.ACTION_DIAL).apply {
                    putExtra(
                        "name",
                        resource.iconAppName
                    );putExtra("id", resource.id.toString());putExtra("isShortcut", true)
                } else if (name == "相机") Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(
                        "name",
                        resource.iconAppName
                    );putExtra("id", resource.id.toString());putExtra("isShortcut", true)
                } else Intent("").apply {
                    putExtra(
                        "name",
                        resource.iconAppName
                    );putExtra("id", resource.id.toString());putExtra("isShortcut", true)
                }
                val pathIntent = Intent(Utils.getApp(), ShortcutNavActivity::class.java).apply {
                    action = Intent.ACTION_MAIN
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                setLaunchIntents(arrayOf(pathIntent, realIntent), Intent.ACTION_VIEW)
            }
        }.build()

        // 统一调用快捷方式能力
        ShortcutPinHelper.getInstance().requestPin(
            requireContext(),
            shortcut,
            callback = shortcutCallback
        )
    }


    /**
     * Passed to every requestPin call. Only onShortcutCreated does anything here.
     */
    private val shortcutCallback = object : ShortcutCallback {
        override fun onShortcutStart(success: Boolean, requestCode: Int, executor: ShortcutExecutor) {}
        override fun onShortcutCreated(success: Boolean, shortcutId: String) {
            // shortcutId is turned back into an Int to find the checked app with the same resource
            // id.
            if (success) adapter?.getCheckedApps()?.forEach {
                if (it.id == shortcutId.toInt()) it.isInstallIcon = true
            }
            // The matching checked app is marked only on success. Whatever the outcome, the cursor
            // moves to the entry after this one in the pending queue, which is requested, and the
            // chain stops after its last entry.
            currentIndex = pendingList.indexOfFirst { p -> p.id.toString() == shortcutId } + 1
            // Example with a queue of ids 5, 8, 9: a result for 8 sets currentIndex to 2, so 9 is
            // requested. A result for 9 sets it to 3, which is out of range, so the chain stops.
            // An id not in the queue gives 0, which also stops it.
            if (currentIndex in 1 until pendingList.size) createShortcut(pendingList[currentIndex])
        }

        override fun onShortcutPrepare(context: Context, requestCode: Int, executor: ShortcutExecutor) {}
    }

    /**
     * Registered with the ShortcutPinHelper singleton in onInit; each result first closes the
     * loading dialog.
     */
    private val pinResultCallback = object : ShortcutPinHelper.PinResultListener {
        override fun onPinResult(shortcutId: String, shortcutLabel: String) {
            loadingDialog?.dismiss()
            adapter?.let {
                when {
                    // With no checked apps, or with the cursor already past the checked list,
                    // nothing is marked and no further request is made.
                    it.getCheckedApps().isEmpty() || currentIndex >= it.getCheckedApps().size -> return@let
                    // After a row click, the checked app at the clicked position is marked and the
                    // single-install state is reset to its defaults.
                    installing && clickedPosition < it.getCheckedApps().size -> {
                        it.getCheckedApps()[clickedPosition].isInstallIcon = true
                        installing = false
                        clickedPosition = 0
                        ToastUtils.showShort(getAppString(R.string.theme_detail_icon_down).toString())
                    }

                    else -> {
                        pendingList.find { p -> p.id.toString() == shortcutId }?.isInstallIcon = true
                        // Example with two queued entries: the first result moves currentIndex to
                        // 1, so the second entry is requested. The next result moves it to 2,
                        // which is at least the size, so the done toast shows and the method
                        // returns.
                        currentIndex++
                        if (currentIndex >= pendingList.size) {
                            ToastUtils.showShort(getAppString(R.string.theme_detail_icon_down).toString())
                            return
                        }
                        if (pendingList.isNotEmpty()) createShortcut(pendingList[currentIndex])
                    }
                }
            }
        }
    }

    private fun installIcon(resource: ThemeDetaisBean.Resources?) {
        // When isInstallIcon() returns false, nothing is queued and the loading dialog is not
        // shown.
        if (!isInstallIcon()) {
            showPermissionDialog()
            return
        }
        loadingDialog?.show()
        prepareQueue(resource)
        // 延迟后关闭加载框
        lifecycleScope.launch(Dispatchers.Main) {
            // The dialog closes after 3000 ms even if no pin result arrives. The coroutine is
            // bound to lifecycleScope, so it ends with the fragment.
            delay(3000)
            loadingDialog?.let {
                if (it.isShowing) it.dismiss()
            }
        }
    }

    private fun prepareQueue(resource: ThemeDetaisBean.Resources? = null) {
        // The cursor and queue are reset on every call, so a new request replaces whatever was
        // still queued.
        currentIndex = 0
        pendingList.clear()
        if (resource == null) {
            // With no resource, the queue holds the checked apps whose isInstallIcon is not true,
            // so entries already marked are skipped.
            pendingList.addAll(adapter?.getCheckedApps()?.filterNot { v -> v.isInstallIcon == true }
                ?: listOf())
        } else {
            pendingList.add(resource)
        }
        if (pendingList.isNotEmpty()) createShortcut(pendingList[currentIndex])
    }

    override fun onInit(binding: FragmentThemeIconBinding) {
        super.onInit(binding)
        loadingDialog = LoadingDialog(requireContext(), 1)
        // Registration lives on the singleton, so onDestroy must remove this listener again.
        ShortcutPinHelper.getInstance().addListener(pinResultCallback)
        binding.apply {
            rvApp.apply {
                layoutManager = LinearLayoutManager(requireContext()).apply {
                    setOrientation(LinearLayoutManager.VERTICAL)
                }
                // Inside rvApp.apply, adapter refers to the RecyclerView's property, so the
                // fragment field is set through this@ThemeIconFragment.
                adapter = NewInstallAppAdapter(requireContext()).also { this@ThemeIconFragment.adapter = it }
            }
            adapter?.setListener(object : NewInstallAppAdapter.ItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    requireContext().trackEvent("10037", "type:${heading}")
                    installing = true
                    clickedPosition = position
                    // The adapter position is used as an index into getCheckedApps(), and the same
                    // index is kept in clickedPosition for the pin-result listener.
                    installIcon(adapter?.getCheckedApps()?.get(position))
                }
            })
            clHeader.clickDebounced { showPermissionDialog() }
            // Goes through the same permission check, loading dialog and 3000 ms close as
            // installIcon, but with a null resource so every unmarked checked app is queued.
            ivAllReplace.clickDebounced {
                requireContext().trackEvent("10037", "type:${heading}")
                if (isInstallIcon()) {
                    loadingDialog?.show()
                    prepareQueue()
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(3000)
                        loadingDialog?.let {
                            if (it.isShowing) it.dismiss()
                        }
                    }
                } else {
                    showPermissionDialog()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addListener call from onInit, so the singleton stops calling into this
        // fragment.
        ShortcutPinHelper.getInstance().removeListener(pinResultCallback)
        lifecycleScope.cancel()
    }

    private fun showPermissionDialog() {
        // Opened from the header, from replace-all and from row clicks whenever isInstallIcon()
        // returns false.
        val permissDialog : BaseFragmentDialog<DialogShortcutPremissBinding> = ShortcutPermissDialog(requireContext(), 1)
        permissDialog.show(requireActivity().supportFragmentManager, "setting")
    }
}
