/*
 * Keeps the app's stored settings and saved widget data behind top-level functions. Flags,
 * counters, style indexes and day markers are single MmkvStore keys, each with a matching getter
 * and setter. Lists of apps, quick apps, weather, photo wall, live-day and note records are stored
 * as JSON strings and parsed with Gson on every read. Saved widgets, theme history and pinned
 * widgets go through three lazily created DAOs from WidgetDatabaseHolder, with some writes
 * launched on Dispatchers.IO and every read run on the caller's thread. The functions at the end
 * forward to these under other names.
 */
package com.mb.whalewidget.dao

import android.graphics.PointF
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mb.router.utils.MMKVUtil
import com.mb.whalewidget.bean.AdWidgetBean
import com.mb.whalewidget.bean.AppInfo
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.HomeBean
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.ThemeHistoryBean
import com.mb.whalewidget.bean.UserInfoBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.bean.WidgetStyleBean
import app.ads.DateUtils3
import app.ads.WidgetDatabaseHolder
import app.ads.DeviceInfoUtils
import app.ads.JsonUtils2
import app.ads.MmkvStore
import app.ads.PinnedWidgetDao
import app.ads.ThemeHistoryDao
import app.ads.WidgetInfoDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each DAO is created on first use, so WidgetDatabaseHolder is not touched until one of these
 * functions runs.
 */
private val widgetInfoDao: WidgetInfoDao by lazy { WidgetDatabaseHolder.getOrCreateDatabase().getDataSourceDao() }
private val themeDao: ThemeHistoryDao by lazy { WidgetDatabaseHolder.getOrCreateDatabase().getThemeHistoryDao() }
private val appWidgetDao: PinnedWidgetDao by lazy { WidgetDatabaseHolder.getOrCreateDatabase().getPinnedWidgetDao() }

/**
 * True when the timestamp that setLetterDay stored falls on the current day, as DateUtils3.isToday
 * decides; what a never-set key reads as depends on MmkvStore.getLong.
 */
fun isLetterDayDue(): Boolean {
    return DateUtils3.isToday(
        MmkvStore.getLong("isLetterDay")
    )
}

/**
 * Stores the current time in milliseconds; isLetterDayDue passes it to DateUtils3.isToday.
 */
fun setLetterDay() {
    MmkvStore.put("isLetterDay", System.currentTimeMillis())
}

/**
 * Serialized with JsonUtils2 but read back by getProductInfo with Gson, so both must agree on
 * MemberInfoBean's JSON field names.
 */
fun setProductInfo(bean: MemberInfoBean) {
    MmkvStore.put("ProductInfo", JsonUtils2.toJson(bean))
}

fun getProductInfo(): MemberInfoBean? {
    // The result of this read is not used; the value is read again below.
    MmkvStore.getString("ProductInfo")
    // Returns null when the key is missing or holds an empty string; the date format only affects
    // Date fields, and stored text that is not valid JSON makes Gson throw rather than return
    // null.
    return if (!MMKVUtil.getMmkv().getString("ProductInfo", null).isNullOrEmpty()) {
        MmkvStore.getString("ProductInfo")?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<MemberInfoBean>(it, object : TypeToken<MemberInfoBean>() {}.type)
        }
    } else null
}

/**
 * Like the other boolean flags below, this reads one key through MmkvStore and is written by its
 * matching setter; the key strings must stay unchanged, or values saved under the old key read as
 * unset.
 */
fun isDelayShow(): Boolean {
    return MmkvStore.getBoolean(
        "isDelayShow"
    )
}

fun setDelayShow(isDelayShow: Boolean) {
    MmkvStore.put("isDelayShow", isDelayShow)
}

fun isLoadData(): Boolean {
    return MmkvStore.getBoolean("isLoadData")
}

fun setLoadData(isLoadData: Boolean) {
    MmkvStore.put("isLoadData", isLoadData)
}

fun isLetterStart(): Boolean {
    return MmkvStore.getBoolean("isLetterStart")
}

fun setLetterStart(isLetterStart: Boolean) {
    MmkvStore.put("isLetterStart", isLetterStart)
}

fun isAuditVersion(): Boolean {
    return MmkvStore.getBoolean("isAuditVersion")
}

fun setAuditVersion(isAuditVersion: Boolean) {
    MmkvStore.put("isAuditVersion", isAuditVersion)
}

fun getLoginType(): Int {
    return MmkvStore.getInt("loginType")
}

fun setLoginType(type: Int) {
    MmkvStore.put("loginType", type)
}

fun isAgree(): Boolean {
    return MmkvStore.getBoolean("IsAgree")
}

fun setAgree(agree: Boolean) {
    MmkvStore.put("IsAgree", agree)
}

fun isMember(): Boolean {
    return MmkvStore.getBoolean("IsMember")
}

fun setMember(member: Boolean) {
    MmkvStore.put("IsMember", member)
}

fun isBuried(): Boolean {
    return MmkvStore.getBoolean("IsBuried")
}

fun setBuried(buried: Boolean) {
    MmkvStore.put("IsBuried", buried)
}

fun isMemLoad(): Boolean {
    return MmkvStore.getBoolean("isMemLoad")
}

fun setMemLoad(isMemLoad: Boolean) {
    MmkvStore.put("isMemLoad", isMemLoad)
}

fun isFlashOpen(): Boolean {
    return MmkvStore.getBoolean("isFlashOpen")
}

fun setFlashOpen(isFlashOpen: Boolean) {
    MmkvStore.put("isFlashOpen", isFlashOpen)
}

fun isHomeMemClose(): Boolean {
    return MmkvStore.getBoolean("isHomeMemClose")
}

fun setHomeMemClose(isFlashOpen: Boolean) {
    MmkvStore.put("isHomeMemClose", isFlashOpen)
}

fun isInstallIcon(): Boolean {
    return MmkvStore.getBoolean("isInstallIcon")
}

fun setInstallIcon(isInstallIcon: Boolean) {
    MmkvStore.put("isInstallIcon", isInstallIcon)
}

/**
 * Only a stored value of exactly 1 counts as on: 0, 2 or -1 all return false, and an unset key
 * reads as the default 0.
 */
fun isCouponSwitchOn(): Boolean {
    return MmkvStore.getInt("couponSwitch", 0) == 1
}

fun setCouponSwitch(i: Int) {
    MmkvStore.put("couponSwitch", i)
}

fun getUserToken(): String? {
    return MmkvStore.getString("USER_TOKEN")
}

/**
 * An empty string stored by setUserToken counts the same as no token.
 */
fun hasUserToken(): Boolean {
    return !getUserToken().isNullOrEmpty()
}

fun setUserToken(token: String?) {
    MmkvStore.put("USER_TOKEN", token)
}

fun getFenStyle(): Int {
    return MmkvStore.getInt("fenStyle", 0)
}

fun setFenStyle(style: Int) {
    MmkvStore.put("fenStyle", style)
}

/**
 * Defaults to 1 rather than 0 when the key is absent, as getSmartCount, getFlowerIndex and
 * getStartIndex also do.
 */
fun getSunIndex(): Int {
    return MmkvStore.getInt("sunIndex", 1)
}

fun setSunIndex(sunIndex: Int) {
    MmkvStore.put("sunIndex", sunIndex)
}

fun getSmartCount(): Int {
    return MmkvStore.getInt("toSmartCount", 1)
}

fun setSmartCount(toSmartCount: Int) {
    MmkvStore.put("toSmartCount", toSmartCount)
}

/**
 * Same day check as isLetterDayDue on its own key, so isToDay, isDialogDay and isRandomDay are
 * tracked independently; each setter stamps the current time in milliseconds.
 */
fun isToDay(): Boolean {
    return DateUtils3.isToday(MmkvStore.getLong("toDay"))
}

fun setToDay() {
    MmkvStore.put("toDay", System.currentTimeMillis())
}

fun isDialogDay(): Boolean {
    return DateUtils3.isToday(MmkvStore.getLong("toDialogDay"))
}

fun setDialogDay() {
    MmkvStore.put("toDialogDay", System.currentTimeMillis())
}

fun isRandomDay(): Boolean {
    return DateUtils3.isToday(MmkvStore.getLong("toRandomDay"))
}

fun setRandomDay() {
    MmkvStore.put("toRandomDay", System.currentTimeMillis())
}

fun isSmart(): Boolean {
    return MmkvStore.getBoolean("isSmart")
}

fun setSmart(smart: Boolean) {
    MmkvStore.put("isSmart", smart)
}

/**
 * Returns 9 until setSmartPid stores a value.
 */
fun getSmartPid(): Int {
    return MmkvStore.getInt("smartPid", 9)
}

fun setSmartPid(smartPid: Int) {
    MmkvStore.put("smartPid", smartPid)
}

/**
 * Returns -1 until setRetainCount stores a value, so a caller can tell never set from a stored 0.
 */
fun getRetainCount(): Int {
    return MmkvStore.getInt("retainCount", -1)
}

fun setRetainCount(retainCount: Int) {
    MmkvStore.put("retainCount", retainCount)
}

/**
 * Falls back to a fixed formatted date string when nothing is stored; the fallback is not written
 * back.
 */
fun getTakeEasyDate(): String {
    return MmkvStore.getString("takeEasyDate") ?: "2021年01月01日"
}

fun setTakeEasyDate(date: String) {
    MmkvStore.put("takeEasyDate", date)
}

fun getWeatherTab(): Int {
    return MmkvStore.getInt("weatherTab")
}

fun setWeatherTab(weatherTab: Int) {
    MmkvStore.put("weatherTab", weatherTab)
}

/**
 * Stores the string unparsed; getPhoneApps later expects it to be a JSON array Gson can read as a
 * list of AppInfo.
 */
fun setPhoneApps(apps: String) {
    MmkvStore.put("phoneApps", apps)
}

/**
 * Always returns a new mutable list, empty when the key is missing or empty, so callers may add to
 * it; edits persist only after they are serialized and passed back to setPhoneApps.
 */
fun getPhoneApps(): MutableList<AppInfo> {
    val apps: List<AppInfo>? =
        if (!MMKVUtil.getMmkv().getString("phoneApps", null).isNullOrEmpty()) {
            MmkvStore.getString("phoneApps")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<AppInfo>>(it, object : TypeToken<List<AppInfo>>() {}.type)
            }
        } else null
    return apps?.toMutableList() ?: mutableListOf()
}

/**
 * Returns the raw stored JSON, or an empty string when nothing is stored.
 */
fun getPhoneAppsJson(): String {
    return MmkvStore.getString("phoneApps") ?: ""
}

fun setLocalApps(apps: String) {
    MmkvStore.put("localApps", apps)
}

/**
 * Same parse as getPhoneApps, on the localApps key, which setLocalApps writes as a raw string.
 */
fun getLocalApps(): MutableList<AppInfo> {
    val apps: List<AppInfo>? =
        if (!MMKVUtil.getMmkv().getString("localApps", null).isNullOrEmpty()) {
            MmkvStore.getString("localApps")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<AppInfo>>(it, object : TypeToken<List<AppInfo>>() {}.type)
            }
        } else null
    return apps?.toMutableList() ?: mutableListOf()
}

fun getQuickTab(): Int {
    return MmkvStore.getInt("quickTab")
}

fun setQuickTab(index: Int) {
    MmkvStore.put("quickTab", index)
}

fun getQuickTab25041(): Int {
    return MmkvStore.getInt("quickTab25041")
}

fun setQuickTab25041(index: Int) {
    MmkvStore.put("quickTab25041", index)
}

/**
 * Written with JsonUtils2 and read by getQuickApps with Gson, so QuickAppBean's JSON field names
 * must match in both.
 */
fun setQuickBeans(list: List<QuickAppBean>?) {
    MmkvStore.put("quickBeans", JsonUtils2.toJson(list))
}

fun getQuickApps(): MutableList<QuickAppBean> {
    val quickBeans: List<QuickAppBean>? =
        if (!MMKVUtil.getMmkv().getString("quickBeans", null).isNullOrEmpty()) {
            MmkvStore.getString("quickBeans")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<QuickAppBean>>(it, object : TypeToken<List<QuickAppBean>>() {}.type)
            }
        } else null
    // An empty list, never null, when nothing is stored.
    return quickBeans?.toMutableList() ?: mutableListOf()
}

fun setLetter(isLetter: Boolean) {
    MmkvStore.put("isLetter", isLetter)
}

fun isLetter(): Boolean {
    return MmkvStore.getBoolean("isLetter")
}

fun getRetainShowCount(): Int {
    return MmkvStore.getInt("retainShowCount", 0)
}

fun setRetainShowCount(retainShowCount: Int) {
    MmkvStore.put("retainShowCount", retainShowCount)
}

fun isRetainShow(): Boolean {
    return MmkvStore.getBoolean("retainShow")
}

/**
 * Only ever writes true; no function here clears the retainShow flag.
 */
fun setRetainShow() {
    MmkvStore.put("retainShow", true)
}

fun getSaltedCount(): Int {
    return MmkvStore.getInt("saltedCount", 0)
}

fun setSaltedCount(saltedCount: Int) {
    MmkvStore.put("saltedCount", saltedCount)
}

fun isNext(): Boolean {
    return MmkvStore.getBoolean("isNext")
}

fun setNext(isNext: Boolean) {
    MmkvStore.put("isNext", isNext)
}

fun isRedShow(): Boolean {
    return MmkvStore.getBoolean("isRedShow")
}

fun setRedShow(isRedShow: Boolean) {
    MmkvStore.put("isRedShow", isRedShow)
}

fun setWidgetInfo(bean: MutableList<HomeBean>) {
    MmkvStore.put("WidgetInfo", JsonUtils2.toJson(bean))
}

fun getWidgetInfo(): MutableList<HomeBean>? {
    // The result of this read is not used; the value is read again below.
    MmkvStore.getString("WidgetInfo")
    val homeBeans: List<HomeBean>? =
        if (!MMKVUtil.getMmkv().getString("WidgetInfo", null).isNullOrEmpty()) {
            MmkvStore.getString("WidgetInfo")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<HomeBean>>(it, object : TypeToken<List<HomeBean>>() {}.type)
            }
        } else null
    // Unlike getPhoneApps, this returns null rather than an empty list when nothing is stored, so
    // callers must handle both null and empty.
    return homeBeans?.toMutableList()
}


fun getSunStyle(): Int {
    return MmkvStore.getInt("sunStyle", 0)
}

fun setSunStyle(sunStyle: Int) {
    MmkvStore.put("sunStyle", sunStyle)
}

fun getFlowerIndex(): Int {
    return MmkvStore.getInt("flowerIndex", 1)
}

fun setFlowerIndex(startIndex: Int) {
    MmkvStore.put("flowerIndex", startIndex)
}

fun getStartIndex(): Int {
    return MmkvStore.getInt("startIndex", 1)
}

fun setStartIndex(startIndex: Int) {
    MmkvStore.put("startIndex", startIndex)
}

fun getFlowerStyle(): Int {
    return MmkvStore.getInt("flowerStyle", 0)
}

fun setFlowerStyle(sunStyle: Int) {
    MmkvStore.put("flowerStyle", sunStyle)
}

fun getSmartStyle(): Int {
    return MmkvStore.getInt("smartStyle", 0)
}

fun setSmartStyle(sunStyle: Int) {
    MmkvStore.put("smartStyle", sunStyle)
}

/**
 * Reads back what setSmartPointF wrote with MmkvStore.putObject, so putObject must produce JSON
 * that Gson can map onto PointF's x and y fields; null when nothing is stored.
 */
fun getSmartPointF(): PointF? {
    return if (!MMKVUtil.getMmkv().getString("smartPointF", null).isNullOrEmpty()) {
        MmkvStore.getString("smartPointF")?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<PointF>(it, object : TypeToken<PointF>() {}.type)
        }
    } else null
}

fun setSmartPointF(pointF: PointF) {
    MmkvStore.putObject("smartPointF", pointF)
}

fun setCountDown(data: String) {
    MmkvStore.put("countDown", data)
}

/**
 * Returns an empty string when setCountDown has not stored anything.
 */
fun getCountDown(): String {
    return MmkvStore.getString("countDown") ?: ""
}

fun setCpuInfo(cpuName: String) {
    MmkvStore.put("cpuInfo", cpuName)
}

/**
 * Falls back to DeviceInfoUtils.getBoard() when no CPU name was saved; the fallback is computed on
 * each call and not stored.
 */
fun getCpuInfo(): String {
    return MmkvStore.getString("cpuInfo") ?: DeviceInfoUtils.getBoard()
}

/**
 * Reads a Long with no default given, so its value before setTokenTime runs depends on
 * MmkvStore.getLong.
 */
fun getTokenTime() = MmkvStore.getLong("tokenTime")

fun setTokenTime(tokenTime: Long?) {
    MmkvStore.put("tokenTime", tokenTime)
}


fun getMyWidgets(): List<DataSoureBean> {
    mutableListOf<DataSoureBean>()
    // Runs the DAO query synchronously on the caller's thread and returns every saved widget row.
    return widgetInfoDao.getAll()
}

fun getMyWidgetById(widgetId: Int) = widgetInfoDao.getByWidgetId(widgetId)

/**
 * Inserts on a new IO-dispatcher coroutine and returns at once; the callback gets the DAO's Long
 * insert result narrowed with toInt() and runs on that background thread, so any UI work in it has
 * to be posted to the main thread.
 */
fun saveMyWidgets(
    bean: DataSoureBean,
    block: (insert: Int) -> Unit = {}
) {
    CoroutineScope(Dispatchers.IO).launch {
        block.invoke(widgetInfoDao.insert(bean).toInt())
    }
}

/**
 * Same pattern as saveMyWidgets; the callback gets the DAO's update result on the IO thread.
 */
fun updateMyWidget(
    bean: DataSoureBean,
    block: (update: Int) -> Unit = {}
) {
    CoroutineScope(Dispatchers.IO).launch {
        block.invoke(widgetInfoDao.update(bean))
    }
}

/**
 * The delete is launched on an IO coroutine, so the row may still exist when this returns true.
 */
fun deleteMyWidgets(
    widgetId: Int
): Boolean {
    CoroutineScope(Dispatchers.IO).launch {
        widgetInfoDao.deleteByWidgetId(widgetId)
    }
    return true
}

/**
 * Read, modify and write of the whole weather list: any entry with the same id is removed and the
 * new bean appended, so an id appears at most once and moves to the end. Example: stored ids [1,
 * 2, 3], saving a bean with id 2 stores [1, 3, 2].
 */
fun saveWeather(bean: WeatherWidgetBean) {
    val stored: MutableList<WeatherWidgetBean>? =
        if (!MMKVUtil.getMmkv().getString("weather", null).isNullOrEmpty()) {
            MmkvStore.getString("weather")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<WeatherWidgetBean>>(
                        it,
                        object : TypeToken<MutableList<WeatherWidgetBean>>() {}.type
                    )
            }
        } else null
    // Gson can yield null for the stored text, and an empty parsed list is also replaced by a
    // fresh one before the edit.
    val weatherBeans: MutableList<WeatherWidgetBean> =
        if (stored.isNullOrEmpty()) mutableListOf() else stored
    weatherBeans.removeIf {
        it.id == bean.id
    }
    LogUtils.dTag("WidgetInfo", " ---> 添加天气成功")
    weatherBeans.add(bean)
    // Written with putObject but read with Gson in getWeatherById, so both must use the same JSON
    // shape.
    MmkvStore.putObject("weather", weatherBeans)
}

fun getWeatherById(id: Int): WeatherWidgetBean? {
    val weatherBeans: List<WeatherWidgetBean>? =
        if (!MMKVUtil.getMmkv().getString("weather", null).isNullOrEmpty()) {
            MmkvStore.getString("weather")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<WeatherWidgetBean>>(it, object : TypeToken<List<WeatherWidgetBean>>() {}.type)
            }
        } else null
    // First match by id; null when the key is empty or no entry has this id.
    return weatherBeans?.firstOrNull { it.id == id }
}

/**
 * Same replace-then-append update as saveWeather, on the photoWall key that getPhotoWallById
 * reads.
 */
fun savePhotoWall(bean: PhotoWallBean) {
    val stored: MutableList<PhotoWallBean>? =
        if (!MMKVUtil.getMmkv().getString("photoWall", null).isNullOrEmpty()) {
            MmkvStore.getString("photoWall")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<PhotoWallBean>>(
                        it,
                        object : TypeToken<MutableList<PhotoWallBean>>() {}.type
                    )
            }
        } else null
    val photoWallBeans: MutableList<PhotoWallBean> =
        if (stored.isNullOrEmpty()) mutableListOf() else stored
    photoWallBeans.removeIf {
        it.id == bean.id
    }
    LogUtils.dTag("WidgetInfo", " ---> 添加照片墙成功")
    photoWallBeans.add(bean)
    MmkvStore.putObject("photoWall", photoWallBeans)
}

fun getPhotoWallById(id: Int): PhotoWallBean? {
    val photoWallBeans: List<PhotoWallBean>? =
        if (!MMKVUtil.getMmkv().getString("photoWall", null).isNullOrEmpty()) {
            MmkvStore.getString("photoWall")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<PhotoWallBean>>(it, object : TypeToken<List<PhotoWallBean>>() {}.type)
            }
        } else null
    return photoWallBeans?.firstOrNull { it.id == id }
}

/**
 * Same update as saveWeather, kept under the memoriaDay key that getLiveDayById reads.
 */
fun saveLiveDay(bean: LiveDayBean) {
    val stored: MutableList<LiveDayBean>? =
        if (!MMKVUtil.getMmkv().getString("memoriaDay", null).isNullOrEmpty()) {
            MmkvStore.getString("memoriaDay")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<LiveDayBean>>(
                        it,
                        object : TypeToken<MutableList<LiveDayBean>>() {}.type
                    )
            }
        } else null
    val liveDayBeans: MutableList<LiveDayBean> =
        if (stored.isNullOrEmpty()) mutableListOf() else stored
    liveDayBeans.removeIf {
        it.id == bean.id
    }
    LogUtils.dTag("WidgetInfo", " ---> 添加？")
    liveDayBeans.add(bean)
    MmkvStore.putObject("memoriaDay", liveDayBeans)
}

fun getLiveDayById(memoriaId: Int): LiveDayBean? {
    val liveDayBeans: List<LiveDayBean>? =
        if (!MMKVUtil.getMmkv().getString("memoriaDay", null).isNullOrEmpty()) {
            MmkvStore.getString("memoriaDay")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<LiveDayBean>>(it, object : TypeToken<List<LiveDayBean>>() {}.type)
            }
        } else null
    return liveDayBeans?.firstOrNull { it.id == memoriaId }
}

/**
 * Same update as saveWeather, on the notes key that getNoteById reads.
 */
fun saveNote(bean: NotesBean) {
    val stored: MutableList<NotesBean>? =
        if (!MMKVUtil.getMmkv().getString("notes", null).isNullOrEmpty()) {
            MmkvStore.getString("notes")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<NotesBean>>(
                        it,
                        object : TypeToken<MutableList<NotesBean>>() {}.type
                    )
            }
        } else null
    val notesBeans: MutableList<NotesBean> =
        if (stored.isNullOrEmpty()) mutableListOf() else stored
    notesBeans.removeIf {
        it.id == bean.id
    }
    LogUtils.dTag("WidgetInfo", " ---> 添加提醒事项成功")
    notesBeans.add(bean)
    MmkvStore.putObject("notes", notesBeans)
}

fun getNoteById(id: Int): NotesBean? {
    val notesBeans: List<NotesBean>? =
        if (!MMKVUtil.getMmkv().getString("notes", null).isNullOrEmpty()) {
            MmkvStore.getString("notes")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<NotesBean>>(it, object : TypeToken<List<NotesBean>>() {}.type)
            }
        } else null
    return notesBeans?.firstOrNull { it.id == id }
}

fun saveAdWidget(bean: AdWidgetBean) {
    // Nothing is stored for ad widgets.
}

/**
 * Matches on widgetId rather than id, and reads the isAdShow key, which saveAdWidget leaves
 * untouched.
 */
fun getAdWidgetByWidgetId(id: Int): AdWidgetBean? {
    val adWidgetBeans: List<AdWidgetBean>? =
        if (!MMKVUtil.getMmkv().getString("isAdShow", null).isNullOrEmpty()) {
            MmkvStore.getString("isAdShow")?.let {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<AdWidgetBean>>(it, object : TypeToken<List<AdWidgetBean>>() {}.type)
            }
        } else null
    return adWidgetBeans?.firstOrNull {
        it.widgetId == id
    }
}

/**
 * Runs on a new IO coroutine: if a stored theme already has this themeId nothing changes;
 * otherwise the theme is inserted, after deleteOverflow when 10 or more are stored. Example: with
 * 10 stored themes size > 9 holds, so deleteOverflow runs before the insert; with 9 the theme is
 * inserted directly.
 */
fun saveHistoryTheme(bean: ThemeHistoryBean) {
    CoroutineScope(Dispatchers.IO).launch {
        val themeBeans = getHistoryThemes()
        themeBeans.firstOrNull {
            it.themeId == bean.themeId
        }?.run {
            LogUtils.iTag("HistoryThemeInfo", "数据已经存在，不需要更新数据库内容")
        } ?: run {
            if (themeBeans.size > 9) {
                themeDao.deleteOverflow()
            }
            // The insert happens inside the log message template, so removing the log call would
            // also remove the insert.
            LogUtils.iTag("HistoryThemeInfo", "添加数据库内容 insert = ${themeDao.insert(bean)}")
        }
    }
}

fun getHistoryThemes(): List<ThemeHistoryBean> {
    mutableListOf<ThemeHistoryBean>()
    // Queries the DAO synchronously on the caller's thread; saveHistoryTheme calls this from its
    // IO coroutine.
    return themeDao.getAll()
}

fun getHistoryThemeById(id: Int) = themeDao.getById(id)

fun deleteThemeById(id: Int) {
    themeDao.delete(id)
}

fun getAppWidgets(): List<PinnedWidgetBean> {
    mutableListOf<PinnedWidgetBean>()
    return appWidgetDao.getAll()
}

fun getAppWidgetById(inserId: Int) = appWidgetDao.getByInsertWidgetId(inserId)

/**
 * On a new IO coroutine: when a row with this appWidgetId exists, only its myWidgetId and layout
 * are changed through updateLayout and the bean's other fields are ignored; otherwise the whole
 * bean is inserted.
 */
fun saveAppWidgets(bean: PinnedWidgetBean) {
    CoroutineScope(Dispatchers.IO).launch {
        val appWidgets = getAppWidgets()
        appWidgets.firstOrNull {
            it.appWidgetId == bean.appWidgetId
        }?.run {
            // The update call sits inside the log string template, so it runs while the message is
            // built and would be lost with the log call.
            LogUtils.iTag(
                "WidgetInfo",
                "更新数据库内容 updateWidget = ${
                    appWidgetDao.updateLayout(
                        bean.myWidgetId,
                        bean.layout,
                        bean.appWidgetId
                    )
                }"
            )
        } ?: run {
            LogUtils.iTag("WidgetInfo", "添加数据库内容 insert = ${appWidgetDao.insert(bean)}")
        }
    }
}

fun deleteAppWidget(appWidgetId: Int) {
    // Deletes synchronously on the caller's thread, unlike deleteMyWidgets.
    appWidgetDao.deleteById(appWidgetId)
}

fun getUserInfo(): UserInfoBean.UserInfo? {
    // Parses the raw string that setUserInfo stored; it can be null when nothing was saved, and
    // the result then depends on JsonUtils2.fromJson.
    val data = MmkvStore.getString("USERINFO")
    return JsonUtils2.fromJson(data, UserInfoBean.UserInfo::class.java)
}

fun setUserInfo(userInfo: String) {
    // Stores the string unchanged, so it must already be JSON for UserInfoBean.UserInfo.
    MmkvStore.put("USERINFO", userInfo)
}

// The names the screens call these functions by.

fun getPinnedWidgetById(insertId: Int) = getAppWidgetById(insertId)

/**
 * This and setAppWidget both forward to saveAppWidgets, so each inserts or updates asynchronously.
 */
fun saveAppWidget(bean: PinnedWidgetBean) = saveAppWidgets(bean)

fun setAppWidget(bean: PinnedWidgetBean) = saveAppWidgets(bean)

fun insertMyWidget(bean: DataSoureBean, block: (insert: Int) -> Unit = {}) = saveMyWidgets(bean, block)

/**
 * The JVM name is needed because this extension and the top-level saveMyWidgets would both compile
 * to a static method taking a DataSoureBean and a function; inside, the two-argument call resolves
 * to the top-level function, not back to this extension.
 */
@JvmName("saveMyWidget")
fun DataSoureBean.saveMyWidgets(block: (insert: Int) -> Unit = {}) = saveMyWidgets(this, block)

fun deleteMyWidget(widgetId: Int) = deleteMyWidgets(widgetId)

val hasMember: Boolean get() = isMember()

/** A stored "isTempFreeUnVip" flag; nothing in the app sets it yet, so it reads false. */
val isTempFreeUnVip: Boolean get() = MmkvStore.getBoolean("isTempFreeUnVip")

/**
 * The accessors get their own JVM name because the default getRetainCount and setRetainCount would
 * clash with the top-level functions of those names; getter and setter can share one name since
 * their parameter lists differ.
 */
var retainCount: Int
    @JvmName("retainCountValue") get() = getRetainCount()
    @JvmName("retainCountValue") set(value) = setRetainCount(value)

fun flowerStyle() = getFlowerStyle()

fun sunStyle() = getSunStyle()

/** Passed to SmartIslandMainActivity as its count index: 1 until the island was first opened. */
val SMART_SP: Int get() = getSmartCount()

// The names the per-type widget providers (widgets/provider) read their data by: one style and
// one date / photo wall per catalog id, from the newest saved widget of that id.

fun queryWidgetData(typeId: Int): WidgetStyleBean? = getMyWidgets().lastOrNull { it.id == typeId }?.let {
    // bgColor goes through toIntOrNull, so only a decimal integer string survives: "-16777216"
    // gives that Int, while "#000000" or an empty string gives null. Each call reloads every saved
    // widget through getMyWidgets on the caller's thread, and the last matching row in getAll's
    // order is used.
    WidgetStyleBean(it.textColor, it.bgColor.toIntOrNull(), it.bgBorder)
}

/**
 * queryDataSource, dataSource, loadWidgetBean and findDataSource all forward their argument
 * unchanged as the type id.
 */
fun queryDataSource(typeId: Int) = queryWidgetData(typeId)

fun getWidgetBean(widgetId: Int) = queryWidgetData(widgetId)

fun dataSource(typeId: Int) = queryWidgetData(typeId)

fun loadWidgetBean(typeId: Int) = queryWidgetData(typeId)

fun findDataSource(typeId: Int) = queryWidgetData(typeId)

fun getLiveDayBean(widgetId: Int) = getLiveDayById(widgetId)

fun liveDay(typeId: Int) = getLiveDayById(typeId)

fun queryPhotoWall(typeId: Int) = getPhotoWallById(typeId)

fun photoWall(typeId: Int) = getPhotoWallById(typeId)

fun findPhotoWall(typeId: Int) = getPhotoWallById(typeId)
