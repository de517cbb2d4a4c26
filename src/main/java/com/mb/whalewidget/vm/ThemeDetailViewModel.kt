/*
 * Serves the theme detail screen by loading a theme, pairing its icon resources with installed
 * apps, caching app lists and downloading files. matchResourcesToApps reads the cached list from
 * getPhoneApps, which saveInstalledApps writes on a background thread. Matching done before that
 * write finishes therefore sees whatever the cache held before. downloadSequentially chains
 * downloads by starting each one from the listener of the previous one. Results go to a
 * caller-supplied TaskListener.
 */
package com.mb.whalewidget.vm

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AppInfo
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.dao.getPhoneApps
import com.mb.whalewidget.dao.setLocalApps
import com.mb.whalewidget.dao.setPhoneApps
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.ui.dialog.IntallsSettingDialog
import app.ads.Downloader
import app.ads.FileDownloadListener
import app.ads.JsonUtils2
import app.ads.TaskListener

class ThemeDetailViewModel(application: Application) : BaseViewModel(application) {
    val themeDetail = MutableLiveData<ThemeDetaisBean>()
    override fun onOwnerCreate(owner: LifecycleOwner) {
    }

    fun loadThemeDetails(topicId: Int) {
        WhaleApiServer
            .themeDetails(mapOf("topicId" to topicId))
            .g { }
            .i {
                // A response without data, like an error, leaves themeDetail unchanged.
                if (it?.data != null) {
                    themeDetail.setValue(it.data)
                }
            }
            .e { }
    }

    /**
     * Edits the passed Resource objects in place, setting visible and pakeAppName. A resource is
     * kept when an app name contains its iconAppName, so an empty iconAppName matches every app.
     * Because apps form the outer loop, a resource matched by "Mail" and "Mail Pro" is added twice
     * and keeps the package of whichever app comes later. The result is never null, despite the
     * nullable type.
     */
    fun matchResourcesToApps(resourcesList: List<ThemeDetaisBean.Resources>): List<ThemeDetaisBean.Resources>? {
        val apps = getPhoneApps()
        val matchedResources = mutableListOf<ThemeDetaisBean.Resources>()
        for (appInfo in apps) {
            for (resources in resourcesList) {
                if (appInfo.name.contains(resources.iconAppName)) {
                    resources.visible = true
                    resources.pakeAppName = appInfo.packageName
                    matchedResources.add(resources)
                }
            }
        }
        // Only the first matched resource with this exact iconAppName gets a fixed package name,
        // overriding the one taken from the app list.
        matchedResources.firstOrNull { it.iconAppName == "微信" }?.pakeAppName =
            "com.tencent.mm"
        // Duplicates are removed by iconAppName, keeping the first in app order. A later resource
        // with the same name is dropped from the result but still has visible set to true.
        val wearSet = mutableSetOf<String>()
        val wearList = mutableListOf<ThemeDetaisBean.Resources>()
        for (resources in matchedResources) {
            if (wearSet.add(resources.iconAppName)) {
                wearList.add(resources)
            }
        }
        return wearList.toList()
    }

    /**
     * Queries the package manager on the caller's thread, without using the cache.
     */
    fun getInstalledApps(): List<AppUtils.AppInfo> = AppUtils.getAppsInfo()

    // Caches all installed apps and the non-system ones as JSON in the background
    fun saveInstalledApps() {
        // checkSelfPermission returns 0 for PERMISSION_GRANTED. Without the grant, the method
        // returns and both caches keep their old contents.
        if (ContextCompat.checkSelfPermission(Utils.getApp(), "android.permission.QUERY_ALL_PACKAGES") != 0) {
            return
        }
        Thread {
            val apps = mutableListOf<AppInfo>()
            val localApps = mutableListOf<AppInfo>()
            AppUtils.getAppsInfo().forEach {
                // Null entries or fields become empty strings. A null entry still counts as
                // non-system, because null?.isSystem != true is true, so it also goes into
                // localApps.
                apps.add(AppInfo(it?.name ?: "", it?.packageName ?: "", it?.packagePath ?: ""))
                if (it?.isSystem != true) {
                    localApps.add(AppInfo(it?.name ?: "", it?.packageName ?: "", it?.packagePath ?: ""))
                }
            }
            // Both caches are written only after the whole list is built, and each replaces its
            // previous JSON.
            setPhoneApps(JsonUtils2.toJson(apps))
            setLocalApps(JsonUtils2.toJson(localApps))
        }.start()
    }

    fun downloadSequentially(
        context: Context,
        downlist: MutableList<String>,
        listener: TaskListener
    ) {
        // An empty list returns at once, so onSuccess is never called for it.
        if (downlist.size < 1) return
        downloadAt(context, downlist, 0, listener)
    }

    /**
     * Downloads one URL per call, and each success calls this method again for the next index.
     * lastPath carries the previous file's path, so onSuccess receives only the last file. For
     * example, with three URLs, index 3 reaches the size check and onSuccess gets the third file's
     * path.
     */
    private fun downloadAt(
        context: Context,
        downlist: MutableList<String>,
        index: Int,
        listener: TaskListener,
        lastPath: String? = null
    ) {
        if (index >= downlist.size) {
            listener.onSuccess(lastPath)
            return
        }
        val url = downlist[index]
        Downloader.getInstance().download(
            url,
            context,
            Environment.DIRECTORY_PICTURES,
            object : FileDownloadListener {
                override fun onFileDownStatus(
                    state: Int,
                    currentOffset: Any?,
                    totalLength: Int,
                    progress: Long,
                    totalSize: Long,
                    filePath: String?
                ) {
                    // States other than 1 and -1 are ignored, so progress updates during a
                    // download are never passed on.
                    when (state) {
                        1 -> {
                            // The next download starts before onProgress reports the count of
                            // finished files. For the last URL, the recursive call fires onSuccess
                            // first, so onSuccess comes before onProgress(size).
                            downloadAt(context, downlist, index + 1, listener, filePath)
                            listener.onProgress(index + 1)
                        }
                        -1 -> {
                            // After a failure, the later URLs are never tried and onSuccess is
                            // not called.
                            ToastUtils.showShort(R.string.down_fail.getAppString().toString())
                            listener.onFailed()
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * A fresh dialog is created on each call, so repeated calls can stack dialogs.
     */
    fun showStorageSettingDialog(context: Context) {
        val dialog = IntallsSettingDialog(context)
        dialog.setContentText(R.string.setting_storage_open.getAppString().toString())
        dialog.show()
    }

}
