package com.mb.whalewidget.ui.activity.theme.icon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.LoadingDialog
import app.ads.ShortcutHelper
import app.ads.clickNoRepeat
import app.ads.gone
import com.mb.whalewidget.R
import com.mb.whalewidget.adapter.InstallAppAdapter
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.dao.isInstallIcon
import com.mb.whalewidget.databinding.ActivityThemeDetailAppIconBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.theme.dismissDialogAfterDelay
import com.mb.whalewidget.ui.dialog.IntallsSettingDialog
import com.mb.whalewidget.vm.ThemeDetailViewModel
import com.obleria.baseframe.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * A theme's app icons (theme detail "install icons"): those of installed apps can be checked, and
 * the checked ones become home-screen shortcuts one after another (ShortcutHelper's list flow).
 */
class IconInstallActivity : BaseActivity<ActivityThemeDetailAppIconBinding, ThemeDetailViewModel>() {

    companion object {
        const val EXTRA_TOPIC_ID = "topicId"

        fun startActivity(context: Context, topicId: Int) {
            context.startActivity(Intent(context, IconInstallActivity::class.java).putExtra(EXTRA_TOPIC_ID, topicId))
        }
    }

    private val loadingDialog by lazy { LoadingDialog(this) }

    fun getProgressDialog(): LoadingDialog = loadingDialog

    override fun initView(binding: ActivityThemeDetailAppIconBinding, savedInstanceState: Bundle?) {
        binding.includeTitle.ivBack.clickNoRepeat { finish() }
        binding.rvApp.layoutManager = GridLayoutManager(this, 4)
        viewModel?.themeDetail?.observe(this) { theme ->
            binding.tvLoading.gone()
            binding.includeTitle.tvTitle.text = theme.heading
            binding.tvThemeInclude.text =
                String.format(getAppString(R.string.theme_detail_include).toString(), theme.resourcesList.size)
            // Marks the icons of installed apps visible (checkable) and gives them the app's package.
            viewModel?.matchResourcesToApps(theme.resourcesList)
            val adapter = InstallAppAdapter(this, theme.resourcesList).apply { setAllChecked(true) }
            binding.rvApp.adapter = adapter
            binding.tvInstallAppIcon.clickNoRepeat { install(adapter.getCheckedApps()) }
        }
        // After installing, the user goes to the home screen to see the new icons.
        binding.tvInstallJump.clickNoRepeat {
            startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        viewModel?.loadThemeDetails(intent.getIntExtra(EXTRA_TOPIC_ID, 0))
    }

    private fun install(apps: List<ThemeDetaisBean.Resources>) {
        if (apps.isEmpty()) return
        // The user first allows this app to add home-screen icons.
        if (!isInstallIcon()) {
            IntallsSettingDialog(this, 1).show()
            return
        }
        loadingDialog.show()
        ShortcutHelper(this).addShortcutFromList(apps, 0)
        lifecycleScope.launch { dismissDialogAfterDelay(this@IconInstallActivity) }
    }
}
