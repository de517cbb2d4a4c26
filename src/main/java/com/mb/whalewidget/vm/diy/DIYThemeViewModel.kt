/*
 * Keeps the state and actions of a theme-building screen. It builds theme beans locally and
 * fetches wallpaper lists and theme details through WhaleApiServer. Only responses that carry data
 * are pushed into two LiveData holders, which the screen reads through their getters. It also
 * opens an image picker whose picks go straight to the caller's listener. When the query-packages
 * permission is already granted, it caches the installed apps as JSON on a background thread.
 */
package com.mb.whalewidget.vm.diy

import android.Manifest.permission.QUERY_ALL_PACKAGES
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.obleria.baseframe.base.BaseViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mb.whalewidget.bean.AppInfo
import com.mb.whalewidget.bean.DIYThemeBean
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.dao.setLocalApps
import com.mb.whalewidget.dao.setPhoneApps
import com.mb.whalewidget.net.ApiResponse
import com.mb.whalewidget.net.WhaleApiServer
import app.ads.GlideImageEngine
import app.ads.ImageCompressEngine
import app.ads.JsonUtils2

class DIYThemeViewModel(app: Application) : BaseViewModel(app) {
    private val wallpaperListLiveData = MutableLiveData<WallpaperListBean>()
    private val themeDetailsLiveData = MutableLiveData<ThemeDetaisBean>()

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {

    }

    /**
     * Each known type gets its own fixed set of values. Types 4 and 5 differ only in the seventh
     * argument (2 versus 4). Any other type, for example 3, falls back to the type-1 values and
     * also has its type stored as 1.
     */
    fun createDiyTheme(sizeId: Int, type: Int, path: String): DIYThemeBean {
         return when(type){
            1 -> DIYThemeBean(sizeId, path, "", "",type, 1, 1, false)
            2 -> DIYThemeBean(sizeId, path, "Whale Widget", "", type, 2, 2, false)
            4 -> DIYThemeBean(sizeId, path, "Whale Widget", "", type, 4, 2, false)
            5 -> DIYThemeBean(sizeId, path, "Whale Widget", "", type, 4, 4, false)
            else -> DIYThemeBean(sizeId, path, "", "", 1, 1, 1, false)
        }
    }

    /**
     * A new ArrayList is built on every call, so a caller can change the returned list without
     * affecting later calls.
     */
    fun getDefaultThemes(): List<DIYThemeBean> {
        val items = arrayListOf<DIYThemeBean>()
        val themes = listOf(
            DIYThemeBean(1, "http://files.example/picture/1006360521/widget/%E5%B0%8F%E5%8F%B7/4.png", "Whale Widget", "", 2, 2, 2, false),
            DIYThemeBean(2, "http://files.example/picture/1006360521/icon/%E6%98%8E%E6%98%9F/%E4%BB%8A%E6%97%A5%E5%A4%B4%E6%9D%A1.png", "QQ", "com.tencent.mobileqq", 1, 1, 1, false),
            DIYThemeBean(3, "http://files.example/picture/1006360521/icon/%E6%98%8E%E6%98%9F/%E4%BC%81%E4%B8%9A%E5%BE%AE%E4%BF%A1.png", "微信", "com.tencent.mm", 1, 1, 1, false),
            DIYThemeBean(4, "http://files.example/picture/1006360521/icon/%E6%98%8E%E6%98%9F/%E8%85%BE%E8%AE%AF%E8%A7%86%E9%A2%91.png", "淘宝", "com.taobao.taobao", 1, 1, 1, false),
        )
        items.addAll(themes)
        return items
    }


    /**
     * DIY 图片
     *
     * @param type 类型
     */
    fun fetchDiyPictures(type: Int) {
       // The request carries only the type key.
       val map = mutableMapOf<String, Int>()
        map["type"] = type
        WhaleApiServer.diyWidgetPictures(map)
            .onStart{

            }.onSuccess{
                it?.data?.forEach{ item ->

                }
            }.onFailure {

            }
    }


    /**
     * 获取主题详情
     */
    fun fetchThemeDetails(){
        val param = mutableMapOf<String, Int>()
        // The topic id is fixed at -1 and does not depend on the caller.
        param["topicId"] = -1
        WhaleApiServer.themeDetails(param)
            .onStart{

            }.onSuccess{
                val value = it?.data
                // A response without data, like a failure, leaves the LiveData unchanged.
                if(value != null){
                    getThemeDetails().value = value
                }
            }.onFailure {

            }
    }

    /**
     * 获取壁纸列表
     * @param tag 类型
     */
    fun fetchWallpaperList(tag: String) {
        val param = mutableMapOf<String, Any>()
        param["classify"] = tag
        // Only the first page is requested, with room for 200 entries. If a category has more
        // wallpapers, the rest are never loaded.
        param["pageNum"] = 1
        param["pageSize"] = 200

        WhaleApiServer.wallpaperList(param)
            .onStart{
            }.onSuccess { apiResponse: ApiResponse<WallpaperListBean>? ->
                val value = apiResponse?.data
                // A response without data, like a failure, leaves the LiveData unchanged.
                if(value != null){
                    getWallpaperListLiveData().value = value
                }
            }.onFailure {

            }
    }


    /**
     * 已有查询应用权限时，在后台线程缓存已安装应用列表
     */
    fun requestAppList(){
        // 检查权限
        val hasPermission = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            QUERY_ALL_PACKAGES
        )  == PackageManager.PERMISSION_GRANTED
        // Without the permission it returns quietly: no request is made and the existing cache
        // stays as it is.
        if (!hasPermission) {
            return
        }
        // Each call starts a new plain thread, so the package scan and JSON writing stay off the
        // caller's thread.
        Thread {
            cacheInstalledApps()
        }.start()
    }

    /**
     * Opens an images-only gallery with a camera entry and three columns. Picks are compressed,
     * and the original-size option is hidden. Between 1 and maxSelect images must be chosen, and
     * the result goes to the listener.
     */
    fun openPictureSelector(context: Context,maxSelect: Int,listener: OnResultCallbackListener<LocalMedia>){
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.instance)
            .setCompressEngine(ImageCompressEngine())
            .isOriginalControl(false)
            .isPageStrategy(true)
            .isFastSlidingSelect(true)
            .isDisplayCamera(true)
            .setMaxSelectNum(maxSelect)
            .setMinSelectNum(1)
            .setImageSpanCount(3)
            .forResult(listener)
    }

    /**
     * The mutable holder itself is returned, so callers can observe it and also set its value.
     */
    fun getWallpaperListLiveData(): MutableLiveData<WallpaperListBean> {
        return wallpaperListLiveData
    }

    fun getThemeDetails(): MutableLiveData<ThemeDetaisBean> {
        return themeDetailsLiveData
    }


    companion object{
        /**
         * Scans the installed packages once and fills two lists in the same pass. A null entry
         * becomes an AppInfo with empty strings.
         */
        fun cacheInstalledApps(){
            val localApps = mutableListOf<AppInfo>()
            val userApps = mutableListOf<AppInfo>()
            val installedApps = AppUtils.getAppsInfo()
            installedApps.forEach {
                localApps.add(AppInfo(it?.name ?: "", it?.packageName ?: "", it?.packagePath ?: ""))
                // A null isSystem counts as non-system, so that entry also goes into the second
                // list.
                if (it?.isSystem != true) {
                    userApps.add(AppInfo(it?.name ?: "", it?.packageName ?: "", it?.packagePath ?: ""))
                }
            }
            // Every app, including system apps, is saved through setPhoneApps. For example, with 3
            // apps of which 1 is a system app, this list holds 3 entries.
            val userAppsJson = JsonUtils2.toJson(localApps)
            setPhoneApps(userAppsJson)
            // Only non-system apps are saved through setLocalApps. In the same example this list
            // holds 2 entries.
            val localAppsJson = JsonUtils2.toJson(userApps)
            setLocalApps(localAppsJson)
        }
    }
}
