/*
 * Holds the built-in cat catalogue, the feature cards and the drawable tables for cat moods and
 * animation frames, plus helpers that change the shared pet list. `petInfos` is a read-only list,
 * but its `PetInfoBean` entries are mutated in place by every helper below. Each helper then hands
 * the changed pet to `insertPetInfo`, `updatePetCreateTime` or `updatePetDisplay`. Callers reading
 * `petInfos` or `getSortedPetInfos` therefore see any change made by these helpers at once.
 */
package com.mb.smart.ext

import app.ads.SmartSkillBean
import app.ads.DateUtils3
import com.mb.smart.R
import com.mb.smart.bean.PetInfoBean

/**
 * The first entry's creation date is read once, when this top-level list is first initialised. The
 * other two entries start with an empty date.
 */
val petInfos = listOf(
    PetInfoBean(
        1, "白猫", "咪咪",
        R.mipmap.icon_smart_pet_nohave_9,
        R.mipmap.icon_smart_pet_preview_9,
        R.mipmap.icon_smart_pet_medium_9,
        R.mipmap.icon_smart_pet_large_9_normal,
        R.mipmap.icon_smart_pet_home_1,
        DateUtils3.getCurrentDate(), "",
        "猫猫岛上的常驻民之一，也是玄猫的哥哥，见证了猫猫岛的诞生！",
        true, false, false, 3
    ),
    PetInfoBean(
        2, "橘猫", "大橘",
        R.mipmap.icon_smart_pet_nohave_12,
        R.mipmap.icon_smart_pet_preview_12,
        R.mipmap.icon_smart_pet_medium_12,
        R.mipmap.icon_smart_pet_large_12_normal,
        R.mipmap.icon_smart_pet_home_2,
        "", "",
        "小橘坚信自己是“古埃及人因为崇拜太阳神培育出来的特殊品种”，所以在生活中也努力做一颗小太阳。",
        false, false, false, 0
    ),
    PetInfoBean(
        3, "布偶猫", "咪咪",
        R.mipmap.icon_smart_pet_nohave_2,
        R.mipmap.icon_smart_pet_preview_2,
        R.mipmap.icon_smart_pet_medium_2,
        R.mipmap.icon_smart_pet_large_2_normal,
        R.mipmap.icon_smart_pet_home_3,
        "", "",
        "迷人的蓝色眼睛，爱交际，喜欢陪着主人散心",
        false, false, false, 0
    ),
)

val featureItems = listOf(
    SmartSkillBean(
        1,
        "消息托管",
        R.mipmap.smart_ic_preview_wechat,
        false,
        "宠物替你托管消息，灵动一下弹出来",
        "托管应用"
    ),
    SmartSkillBean(
        2,
        "灵动养宠",
        R.mipmap.smart_ic_preview_pet,
        true,
        "领养一只小猫住手机里，是活的",
        ""
    ),
    SmartSkillBean(
        3,
        "音乐播放器",
        R.mipmap.smart_ic_preview_music,
        false,
        "播放音乐时展示，可快捷切歌哟",
        ""
    ),
    SmartSkillBean(
        4,
        "蓝牙提示",
        R.mipmap.smart_ic_preview_bule,
        false,
        "连接蓝牙设备将在灵动岛进行动态提现",
        ""
    ),
    SmartSkillBean(
        5,
        "充电提示",
        R.mipmap.smart_ic_preview_chager,
        false,
        "用比较酷炫的方式展示充电状态",
        ""
    ),
    SmartSkillBean(
        6,
        "应用盒子",
        R.mipmap.smart_ic_preview_app,
        false,
        "把常用APP放进灵动岛快捷打开",
        "设置应用"
    )
)

/**
 * Each mood table lists its drawables in the order unhappy, normal, happy. Index 1 is therefore
 * the same `normal` drawable that the matching entry in `petInfos` uses.
 */
val petLarge9Icons = listOf(
    R.mipmap.icon_smart_pet_large_9_unhappy,
    R.mipmap.icon_smart_pet_large_9_normal,
    R.mipmap.icon_smart_pet_large_9_happy,
)

val petLarge12Icons = listOf(
    R.mipmap.icon_smart_pet_large_12_unhappy,
    R.mipmap.icon_smart_pet_large_12_normal,
    R.mipmap.icon_smart_pet_large_12_happy,
)

val petLarge2Icons = listOf(
    R.mipmap.icon_smart_pet_large_2_unhappy,
    R.mipmap.icon_smart_pet_large_2_normal,
    R.mipmap.icon_smart_pet_large_2_happy,
)

val cat2StartIcons = listOf(
    R.mipmap.icon_smart_cat2_start1,
    R.mipmap.icon_smart_cat2_start2,
)

val cat3StartIcons = listOf(
    R.mipmap.icon_smart_cat3_start1,
    R.mipmap.icon_smart_cat3_start2,
)

val petDescIcons = listOf(
    R.mipmap.icon_pet_des1,
    R.mipmap.icon_pet_des2,
    R.mipmap.icon_pet_des3,
    R.mipmap.icon_pet_des4,
)

val catLeftFrames = intArrayOf(
    R.mipmap.cat_left_0_1,
    R.mipmap.cat_left_0_2,
    R.mipmap.cat_left_0_3,
    R.mipmap.cat_left_0_4,
    R.mipmap.cat_left_0_5,
)

val catRightFrames = intArrayOf(
    R.mipmap.cat_right_0_1,
    R.mipmap.cat_right_0_2,
    R.mipmap.cat_right_0_3,
    R.mipmap.cat_right_0_4,
    R.mipmap.cat_right_0_5,
)

val catOrangeLeftFrames = intArrayOf(
    R.mipmap.cat_orange_left_0_1,
    R.mipmap.cat_orange_left_0_2,
    R.mipmap.cat_orange_left_0_3,
    R.mipmap.cat_orange_left_0_4,
    R.mipmap.cat_orange_left_0_5,
)

val catOrangeRightFrames = intArrayOf(
    R.mipmap.cat_orange_right_0_2,
    R.mipmap.cat_orange_right_0_3,
    R.mipmap.cat_orange_right_0_4,
    R.mipmap.cat_orange_right_0_5
)

// 花朵动画帧
val flowerFrames = intArrayOf(
    R.mipmap.icon_smart_flower_12_02,
    R.mipmap.icon_smart_flower_12_01
)

/**
 * Sorting by a Boolean in descending order puts `true` first, and the sort is stable. For example,
 * if only pet 3 is displayed, the order becomes 3, 1, 2. The result is a new mutable list, but it
 * holds the same shared bean objects.
 */
fun getSortedPetInfos(): MutableList<PetInfoBean> {
    return petInfos.sortedByDescending { it.isDisplay }.toMutableList()
}

// 更新猫咪领取状态
fun updatePetStates(markHave: Boolean) {
    for (p in petInfos) {
        if (markHave) {
            p.createdTime = DateUtils3.getCurrentDate()
            p.isHave = true
        }
        insertPetInfo(p)
    }
}

/**
 * Only a pet whose id matches is stamped and saved. `block` runs solely through the callback of
 * `updatePetCreateTime`, so an unknown id never invokes it.
 */
fun updateByPetId(petId: Int, block: (Int) -> Unit = {}) {
    for (p in petInfos) {
        if (p.petId == petId) {
            p.createdTime = DateUtils3.getCurrentDate()
            p.isHave = true
            updatePetCreateTime(p.createdTime, p.isHave, p.petId) { block(it) }
        }
    }
}

// 全部领取所有猫咪 玩法
fun haveAllPets() {
    // Pets already owned are skipped, so their earlier creation dates are kept.
    petInfos.forEach {
        if (!it.isHave) {
            it.createdTime = DateUtils3.getCurrentDate()
            it.isHave = true
            updatePetCreateTime(it.createdTime, it.isHave, it.petId)
        }
    }
}

// 修改默认展示宠物
fun toggleDisplay(petId: Int) {
    // Any pet currently displayed is cleared, and the matching id is set only when it was not
    // already shown. Passing the id of the pet on display therefore leaves no pet displayed. Every
    // pet is saved afterwards, whether or not its flag changed.
    petInfos.forEach {
        if (it.isDisplay) {
            it.isDisplay = false
        } else if (!it.isDisplay) {
            if (it.petId == petId) {
                it.isDisplay = true
            }
        }
        // 更新默认展示宠物
        updatePetDisplay(it.isDisplay, it.petId)
    }
}
