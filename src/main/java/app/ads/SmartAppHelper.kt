/*
 * Supplies fixed pet messages, cat raw resources and three skin lists, plus app lists built from
 * AppUtils.getAppsInfo. requestAppListAsync, buildAppItems and buildHostAppList do nothing, or
 * return an empty list, without QUERY_ALL_PACKAGES. saveAppList stores non-system apps as JSON
 * through saveApps. ensureCachedIcons seeds the floating icons from the first four getApps entries
 * when none are stored. Only apps named exactly 微信 or QQ get notification turned on, in
 * buildAppItems and buildHostAppList.
 */
package app.ads

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.mb.smart.R
import com.mb.smart.bean.PetInfoAnimStyleBean as SkinItem
import com.mb.smart.ext.addNotifyApp
import com.mb.smart.ext.getApps
import com.mb.smart.ext.getFloatingApps
import com.mb.smart.ext.getIconApps
import com.mb.smart.ext.saveApps
import com.mb.smart.ext.saveFloatingApps

/** 智能管家相关数据加载与默认配置 */
object SmartAppHelper {

    /** 宠物默认文案 */
    val messages = listOf(
        "微醺状态", "心情好，就不跟你计较了", "别打扰我睡觉",
        "嘘~有老鼠", "努力赚钱", "哎呀我知道我很可爱", "哇哦，是有小鱼干了吗",
        "转圈圈", "铲屎的，你很烦耶", "哼~你要对我负责", "看我干嘛", "抱抱",
        "每天都要快乐哦", "你养我，我陪你", "我的罐头去哪了", "嗯~~哼╭(╯^╰)╮",
        "每天都要来看我一次哦", "想离家出走", "梦里梦见了我们一起去旅行耶",
        "今天约了隔壁的小白一起散步", "你自己没有耳朵吗", "别忘记打卡哦"
    )

    /** 猫咪 raw 资源 ID 列表 */
    val catRawIds = listOf(R.raw.smart_cat1, R.raw.smart_cat2, R.raw.smart_cat3)

    /** 根据包名加载应用图标，不存在时返回 null */
    fun loadAppIcon(packageName: String?): Drawable? {
        // A null or empty name returns null before the package manager is queried.
        if (packageName.isNullOrEmpty()) return null
        return try {
            val pm = Utils.getApp().packageManager
            // Safe calls turn a null package info or applicationInfo into a null result. An
            // unknown package throws NameNotFoundException, which is printed and also gives null.
            pm.getPackageInfo(packageName, 0)?.applicationInfo?.loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /** 构造已保存应用图标列表（PackageItem） */
    fun buildSavedAppList(): List<PackageItem> {
        val list = arrayListOf<PackageItem>()
        // Each stored entry becomes a PackageItem with false as its second argument. A null result
        // from getIconApps gives an empty list.
        getIconApps()?.forEach {
            list.add(PackageItem(it, false))
        }
        return list
    }

    /** 空的应用列表 */
    fun emptyAppList(): List<AppInfoItem>? = arrayListOf()

    /** 在后台线程获取应用列表并保存 */
    fun requestAppListAsync() {
        // Without QUERY_ALL_PACKAGES the call returns at once and nothing is saved.
        if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.QUERY_ALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // saveAppList runs on a new plain thread on each call. The caller does not wait and gets
        // no completion signal.
        Thread { saveAppList() }.start()
    }

    /**
     * Unlike requestAppListAsync, this does not check QUERY_ALL_PACKAGES and runs on the calling
     * thread.
     */
    fun saveAppList() {
        val mApps = arrayListOf<AppInfoItem>()
        AppUtils.getAppsInfo().forEach {
            // System apps are skipped. Each kept app is stored with a null icon and allowed =
            // false.
            if (it.isSystem) return@forEach
            mApps.add(
                AppInfoItem(
                    it.name, it.packageName, it.packagePath, null, allowed = false
                )
            )
        }
        // The whole list is serialized once with JsonUtils2, so three user apps give one
        // three-element JSON array for saveApps.
        val jsonStr = JsonUtils2.toJson(mApps)
        saveApps(jsonStr)
    }

    /** 构造完整应用列表（带图标与通知状态） */
    fun buildAppItems(appInfos: List<AppUtils.AppInfo>? = null): List<AppInfoItem> {
        // The list is created before the permission check, so the early return hands back an empty
        // list.
        val appList = arrayListOf<AppInfoItem>()
        // 无查询全部应用的权限时返回空列表
        if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.QUERY_ALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            return appList
        }
        LogUtils.iTag("smart", " -> ${appInfos?.size}")
        // A caller-supplied list is used as is. The default null loads every installed app, and
        // system apps stay in because no isSystem filter runs here.
        val tempList = appInfos ?: AppUtils.getAppsInfo()
        tempList.forEach {
            // The match is exact, so an app named 微信读书 gets false.
            val notify = (it.name == "微信" || it.name == "QQ")
            appList.add(AppInfoItem(it.name, it.packageName, it.packagePath, it.icon, notify))
            LogUtils.dTag("smart", "name =  ${it.name} --> ${it.name == "微信" || it.name == "QQ"}")
        }
        LogUtils.iTag("smart", " ${tempList.size} -> 加载 -> ${appList.size}")
        return appList
    }

    /** 构造宿主应用列表（常用 + 非常用 分组） */
    fun buildHostAppList(): List<Any> {
        // appList mixes String headers and AppInfoItem rows, hence List<Any>. With 微信 plus two
        // other apps a and b, the result is [allow header, 微信, allow_nor header, a, b].
        val appList = arrayListOf<Any>()
        val allowList = arrayListOf<AppInfoItem>()
        val allowNorList = arrayListOf<AppInfoItem>()

        // 无查询全部应用的权限时返回空列表
        if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.QUERY_ALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            return appList
        }

        // System apps and apps with a null or empty name are dropped. Each group keeps getAppsInfo
        // order.
        AppUtils.getAppsInfo().forEach {
            // 排除系统应用
            if (it.isSystem) return@forEach
            if (it.name.isNullOrEmpty()) return@forEach
            if (it.name == "微信" || it.name == "QQ") {
                val item = AppInfoItem(it.name, it.packageName, it.packagePath, it.icon, true)
                // addNotifyApp runs for each matched app every time this builder is called.
                addNotifyApp(item.packageName) //默认通知 qq 微信
                allowList.add(item)
            } else {
                allowNorList.add(AppInfoItem(it.name, it.packageName, it.packagePath, it.icon, false))
            }
        }
        // 添加文本类型，用于展示 不同的item
        appList.add(AppHelper.getString(R.string.smart_host_allow).toString())
        appList.addAll(allowList)
        appList.add(AppHelper.getString(R.string.smart_host_allow_nor).toString())
        appList.addAll(allowNorList)
        return appList
    }

    /** 内置皮肤一列表 */
    fun getSkin1Items(): List<SkinItem> = listOf(
        SkinItem(1, R.mipmap.smart_ic_sk1_msg, "消息托管", false),
        SkinItem(3, R.mipmap.smart_ic_sk1_music, "音乐播放器", false),
        SkinItem(4, R.mipmap.smart_ic_sk1_blue, "蓝牙提示", false),
        SkinItem(6, R.mipmap.smart_ic_sk1_app, "应用盒子", false),
        SkinItem(2, R.mipmap.smart_ic_sk1_pet, "灵动养宠", false),
        SkinItem(5, R.mipmap.smart_ic_sk1_charge, "充电提示", false),
    )

    /** 内置皮肤二列表 */
    fun getSkin2Items(): List<SkinItem> = listOf(
        SkinItem(1, R.mipmap.smart_ic_sk2_msg, "消息托管", false),
        SkinItem(3, R.mipmap.smart_ic_sk2_music, "音乐播放器", false),
        SkinItem(4, R.mipmap.smart_ic_sk2_blue, "蓝牙提示", false),
        SkinItem(6, R.mipmap.smart_ic_sk2_app, "应用盒子", false),
        SkinItem(2, R.mipmap.smart_ic_sk2_pet, "灵动养宠", false),
        SkinItem(5, R.mipmap.smart_ic_sk2_charge, "充电提示", false),
    )

    /** 内置皮肤三列表 */
    fun getSkin3Items(): List<SkinItem> = listOf(
        SkinItem(1, R.mipmap.smart_ic_sk3_msg, "消息托管", false),
        SkinItem(3, R.mipmap.smart_ic_sk3_music, "音乐播放器", false),
        SkinItem(4, R.mipmap.smart_ic_sk3_blue, "蓝牙提示", false),
        SkinItem(6, R.mipmap.smart_ic_sk3_app, "应用盒子", false),
        SkinItem(2, R.mipmap.smart_ic_sk3_pet, "灵动养宠", false),
        SkinItem(5, R.mipmap.smart_ic_sk3_charge, "充电提示", false),
    )

    /** 读取已保存的悬浮图标，为空时取前 4 个应用作为默认值并保存 */
    fun ensureCachedIcons(): MutableList<AppIconBean2> {
        // A stored list with entries is returned as is; only a null or empty value triggers the
        // default below.
        var icons = getFloatingApps()
        if (icons.isNullOrEmpty()) {
            icons = arrayListOf()
            // Up to four apps seed the list, with null names or package names turned into empty
            // strings. With fewer than four apps the list is shorter.
            getApps().take(4).forEach {
                icons.add(
                    AppIconBean2(
                        it.name ?: "", it.packageName ?: "", null, false
                    )
                )
            }
            // The seeded defaults are saved so that later calls can read them back through
            // getFloatingApps.
            saveFloatingApps(JsonUtils2.toJson(icons))
        }
        return icons
    }

}
