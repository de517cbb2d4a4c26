/*
 * Top-level helpers keep pet records in a database DAO and store floating-window settings and app
 * lists as MMKV keys. Helpers that take a callback run the DAO call in a new IO coroutine and
 * invoke the callback on that IO thread. getPetInfo, getAllPetInfo and insertPetInfo instead block
 * the caller's thread. List readers first check that the raw MMKV string is non-empty, then read
 * the same key through MmkvStore and parse it with Gson. The notify-app and notify-switch lists
 * are updated by reading, changing and rewriting the whole list.
 */
package com.mb.smart.ext

import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mb.router.utils.MMKVUtil
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.database.AppDatabase
import app.ads.AppIconBean2
import app.ads.AppInfoItem
import app.ads.FloatWindowConfig
import app.ads.JsonUtils2
import app.ads.MmkvStore
import app.ads.PetInfoDao
import app.ads.SmartSkillBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The DAO is fetched from AppDatabase.instance on first access only, so the database is not
 * touched until a pet helper is first used.
 */
val petInfoDao: PetInfoDao by lazy { AppDatabase.instance.getPetInfoDao() }

fun savePetInfo(bean: PetInfoBean, block: (id: Int) -> Unit) {
    // Each call starts a new scope not tied to any lifecycle, so block runs on an IO thread and
    // must switch threads before touching views.
    CoroutineScope(Dispatchers.IO).launch {
        val rowId = petInfoDao.insert(bean)
        // The value returned by insert is narrowed with toInt before being handed to block.
        rowId.toInt().let(block)
    }
}

fun updatePetCreateTime(
    createTime: String,
    isHave: Boolean,
    petId: Int,
    block: (count: Int) -> Unit = {}
) {
    // block defaults to a no-op, so callers that only need the write can omit it.
    CoroutineScope(Dispatchers.IO).launch {
        val count = petInfoDao.updateCreatedTimeAndHave(createTime, isHave, petId)
        LogUtils.dTag(
            "SmartDao",
            "update $count 修改信息 ---> $createTime isHave = $isHave -> $petId"
        )
        block(count)
    }
}

fun updatePetInfo(
    petName: String,
    petId: Int
) {
    // There is no callback here, so callers cannot learn when the rename finishes or how many rows
    // changed.
    CoroutineScope(Dispatchers.IO).launch {
        val count = petInfoDao.updatePetNameById(petName, petId)
        LogUtils.dTag(
            "SmartDao",
            "update $count 修改信息 ---> $petName - $petId"
        )
    }
}

fun getPetInfo(
    petId: Int
): PetInfoBean? {
    // This is a blocking query on the caller's thread, unlike the update helpers, so call it from
    // a background context.
    return petInfoDao.getPetById(petId)
}

fun getAllPetInfo(): MutableList<PetInfoBean> {
    return petInfoDao.getAllPets()
}

fun updatePetDisplay(
    isDisplay: Boolean,
    petId: Int,
    block: (count: Int) -> Unit = {}
) {
    CoroutineScope(Dispatchers.IO).launch {
        val count = petInfoDao.updateDisplayById(isDisplay, petId)
        block(count)
    }
}

fun insertPetInfo(bean: PetInfoBean) {
    LogUtils.dTag("SmartDao", " 保存信息 ---> ${bean.petId}")
    // This insert is also synchronous, and unlike in savePetInfo the returned value is discarded.
    petInfoDao.insert(bean)
}

fun saveLocation(bean: FloatWindowConfig) {
    // The location is stored as a JSON string, which getLocation parses back with JsonUtils2.
    MmkvStore.putString("SMART_LOCATION", JsonUtils2.toJson(bean))
}

fun saveScreenType(screenType: Int) {
    MmkvStore.putInt("SMART_SCREEN_TYPE", screenType)
}

/**
 * The caller passes already serialized JSON, which getApps later parses as a list of AppInfoItem.
 */
fun saveApps(apps: String) {
    MmkvStore.putString("SMART_APPS", apps)
    LogUtils.dTag("smart", "保存成功")
}

fun saveFloatingApps(apps: String) {
    MmkvStore.putString("SMART_FLOATING_APPS", apps)
}

fun saveIconApps(apps: String) {
    MmkvStore.putString("SMART_ICON_APPS", apps)
}

// Returns a mutable copy of the saved apps, or an empty list when nothing is stored
fun getApps(): MutableList<AppInfoItem> {
    // The raw MMKVUtil read only decides whether to parse, while the JSON actually parsed is
    // MmkvStore's value for the same key.
    return MMKVUtil.getMmkv().getString("SMART_APPS", null).takeIf { !it.isNullOrEmpty() }
        ?.let {
            MmkvStore.getString("SMART_APPS")?.let { json ->
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<AppInfoItem>>(json, object : TypeToken<List<AppInfoItem>>() {}.type)
            }
        }?.toMutableList() ?: mutableListOf()
}

fun getLocation(): FloatWindowConfig? {
    return JsonUtils2.fromJson(MmkvStore.getString("SMART_LOCATION"), FloatWindowConfig::class.java)
}

fun getScreenType(): Int {
    // Returns 0 when no screen type has been saved.
    return MmkvStore.getInt("SMART_SCREEN_TYPE", 0)
}

fun getFloatingApps(): MutableList<AppIconBean2>? {
    // Unlike getApps, this returns null rather than an empty list when the key is missing or
    // empty.
    return MMKVUtil.getMmkv().getString("SMART_FLOATING_APPS", null).takeIf { !it.isNullOrEmpty() }
        ?.let {
            MmkvStore.getString("SMART_FLOATING_APPS")?.let { json ->
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<AppIconBean2>>(json, object : TypeToken<MutableList<AppIconBean2>>() {}.type)
            }
        }
}

fun getIconApps(): MutableList<String>? {
    return MMKVUtil.getMmkv().getString("SMART_ICON_APPS", null).takeIf { !it.isNullOrEmpty() }
        ?.let {
            MmkvStore.getString("SMART_ICON_APPS")?.let { json ->
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
            }
        }
}

fun addNotifyApp(packName: String) {
    val getApps = MMKVUtil.getMmkv().getString("SMART_NOTIFY_APPS", null).takeIf { !it.isNullOrEmpty() }
        ?.let {
            MmkvStore.getString("SMART_NOTIFY_APPS")?.let { json ->
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
            }
        } ?: mutableListOf()
    // Removing any existing entry before adding keeps packName unique and moves it to the end. For
    // example, adding a to [a, b] gives [b, a].
    getApps.removeIf {
        it == packName
    }
    LogUtils.dTag("Adapter", " ---> 保存通知APP信息 packName $packName")
    getApps.add(packName)
    MmkvStore.putJson("SMART_NOTIFY_APPS", getApps)
}

fun removeNotifyApp(packName: String) {
    val getApps = MMKVUtil.getMmkv().getString("SMART_NOTIFY_APPS", null).takeIf { !it.isNullOrEmpty() }
        ?.let {
            MmkvStore.getString("SMART_NOTIFY_APPS")?.let { json ->
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
            }
        }
    // Only the first match is removed. If packName is absent, found is null, remove changes
    // nothing, and the same list is still written back.
    val found = getApps?.find {
        it == packName
    }
    getApps?.remove(found)
    // When nothing was stored, getApps is null and the key stays unwritten.
    getApps?.let {
        MmkvStore.putJson("SMART_NOTIFY_APPS", it)
    }
}

fun getNotifyApps(): MutableList<String>? {
    return MMKVUtil.getMmkv().getString("SMART_NOTIFY_APPS", null).takeIf { !it.isNullOrEmpty() }
        ?.let {
            MmkvStore.getString("SMART_NOTIFY_APPS")?.let { json ->
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
            }
        }
}

fun saveNotifySwitch(bean: SmartSkillBean) {
    val getApps = MMKVUtil.getMmkv().getString("SMART_NOTIFY_SWITCH", null).takeIf { !it.isNullOrEmpty() }
        ?.let {
            MmkvStore.getString("SMART_NOTIFY_SWITCH")?.let { json ->
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<MutableList<SmartSkillBean>>(json, object : TypeToken<MutableList<SmartSkillBean>>() {}.type)
            }
        } ?: mutableListOf()
    // Entries are unique per skillIdValue, so saving a bean replaces its old entry and appends the
    // new one at the end.
    getApps.removeIf {
        it.skillIdValue == bean.skillIdValue
    }
    LogUtils.dTag("Adapter", " ---> 保存开关信息 ${bean.skillIdValue} des = ${bean.descriptionText}")
    getApps.add(bean)
    MmkvStore.putJson("SMART_NOTIFY_SWITCH", getApps)
}

// False when no switch is stored for the id
fun isNotifyEnabled(id: Int): Boolean {
    val notifyApps =
        MMKVUtil.getMmkv().getString("SMART_NOTIFY_SWITCH", null).takeIf { !it.isNullOrEmpty() }
            ?.let {
                MmkvStore.getString("SMART_NOTIFY_SWITCH")?.let { json ->
                    GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<MutableList<SmartSkillBean>>(json, object : TypeToken<MutableList<SmartSkillBean>>() {}.type)
                }
            }
    // Because saveNotifySwitch keeps one entry per id, the first match found is the most recently
    // saved switch for that id.
    return notifyApps?.find {
        (it.skillIdValue == id)
    }?.isSwitchValue ?: false
}
