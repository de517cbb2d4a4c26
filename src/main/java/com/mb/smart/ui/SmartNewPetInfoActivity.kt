/*
 * Shows one pet's detail screen. The pet is chosen from getAllPetInfo() by the id in the launching
 * Intent, and the left and right arrows step a wrapping index through that list; each step runs
 * selectPet and then loadPetInfo. loadPetInfo splits the work between loadPetImages (background
 * and pet image), loadBtmData (day count, badge, and an action button whose label decides what a
 * tap does) and a horizontal list of effect styles whose taps call effectPreview. The callbacks
 * share the fields petId, index, isVip and isEdit. isVip starts false and is set only in onResume,
 * and effectPreview reuses the view that initData inflates, so initData must run before any
 * preview.
 */
package com.mb.smart.ui

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.mb.router.PetCommon
import com.mb.smart.R
import com.mb.smart.base.BaseSmartActivity
import com.mb.smart.bean.PetInfoAnimStyleBean
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.databinding.ActivityNewPetInfoBinding
import com.mb.smart.ext.getAllPetInfo
import com.mb.smart.ext.featureItems
import com.mb.smart.ext.haveAllPets
import com.mb.smart.ext.petLarge12Icons
import com.mb.smart.ext.petLarge2Icons
import com.mb.smart.ext.petLarge9Icons
import com.mb.smart.ext.toggleDisplay
import com.mb.smart.ext.updatePetInfo
import com.mb.smart.service.SmartIslandService1
import app.ads.BusEvent
import app.ads.DateUtils3
import app.ads.DensityUtil
import app.ads.DensityUtils
import org.greenrobot.eventbus.EventBus as EventBus2
import app.ads.PlayerManager
import app.ads.SmartAppHelper
import app.ads.EventTracker2 as StatHelper
import app.ads.clickDebounce
import app.ads.clickDelay
import app.ads.clickThrottle
import app.ads.color
import app.ads.countDown
import app.ads.gone
import app.ads.isServiceRunning
import app.ads.visible
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class SmartNewPetInfoActivity : BaseSmartActivity<ActivityNewPetInfoBinding>() {
    override fun getLayoutRes2(): Int = R.layout.activity_new_pet_info
    /**
     * Reads the typeKey extra; a missing or non-Int extra yields 0. NONE mode skips locking, so
     * the value must be read from one thread only.
     */
    private val typeLazy = lazy(LazyThreadSafetyMode.NONE) {
        val extra = intent?.extras?.get(typeKey)
        if (extra is Int) {
            extra
        } else 0
    }
    private val type by typeLazy
    /**
     * Inflated once in initData. effectPreview clears flContainer and re-adds this same view
     * instead of inflating a new one.
     */
    private lateinit var floatingWidowDaf: View

    private var isVip = false
    /**
     * Position of the shown pet in getAllPetInfo(). initData clamps it to at least 0, and the
     * arrow handlers wrap it at both ends.
     */
    private var index = 0
    /**
     * Becomes true when the edit icon is tapped. handleEditFocus saves the name only while this is
     * true, then resets it.
     */
    private var isEdit = false
    private var petName = ""
    /**
     * Starts at 1. It is overwritten from the Intent, by loadPetImages and by selectPet, and the
     * tap handlers read it at tap time.
     */
    private var petId = 1
    private var loadType = 0
    private var manager = PetCommon.instance.islandController
    private var previewIcon = R.mipmap.icon_smart_pet_preview_9
    private var type_skill = -1
    /**
     * Index into the large-icon list. It starts at 1, so the first pet tap shows entry 2, then 0,
     * 1, 2 and so on.
     */
    private var srId = 1
    /**
     * The argument is the value from the soft-input listener. Zero or below counts as keyboard
     * closed: the typed name is saved if editing was started, and the field stops taking focus.
     * Any positive value makes the field focusable, with the caret after the existing text.
     */
    private fun handleEditFocus(hasFocus: Int) {
        if (hasFocus < 1) {
            if (isEdit) {
                updatePetInfo(binding.etName.text.toString(), petId)
            }
            isEdit = false
            binding.etName.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                clearFocus()
            }
        } else {
            binding.etName.apply {
                setSelection(text.length)
                requestFocus()
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }
    }

    /**
     * The button label doubles as state. An owned pet shows item2 when it is displayed and the
     * island is on, and item1 otherwise. An unowned pet shows item3, or item1 for VIP users. The
     * click handler below compares these strings to choose its action.
     */
    private fun loadBtmData(dto: PetInfoBean) {
        val etName = dto.petName
        binding.etName.setText(etName)
        if (dto.isHave) {
            // A null or empty createdTime shows "0"; otherwise the text is the day count from
            // DateUtils3.getDaysFromToday.
            binding.tvDay.text = (dto.createdTime ?: "").takeIf { it.isNotEmpty() }?.let {
                DateUtils3.getDaysFromToday(it).toString()
            } ?: "0"
            if (dto.isDisplay) {
                if (manager?.isSmartOn() == true) {
                    binding.tvComplete.text = getString(R.string.smart_pet_now_island_item2)
                } else {
                    binding.tvComplete.text = getString(R.string.smart_pet_now_island_item1)
                }
            } else {
                binding.tvComplete.text = getString(R.string.smart_pet_now_island_item1)
            }
        } else {
            binding.tvDay.text = "0"
            binding.tvComplete.text = getString(R.string.smart_pet_now_island_item3)
            if (isVip) {
                binding.ivVip.visibility = View.GONE
                binding.tvComplete.text = getString(R.string.smart_pet_now_island_item1)
            } else {
                binding.ivVip.visibility = View.VISIBLE
            }
        }
        // loadType 0 shows the VIP badge only to non-VIP users, and 1 swaps in the ad image while
        // keeping the visibility set above. Any other value hides the badge.
        when (dto.loadType) {
            0 -> {
                binding.ivVip.setImageResource(R.mipmap.icon_smart_vip3)
                if (!isVip) {
                    binding.ivVip.visible()
                } else {
                    binding.ivVip.gone()
                }
            }

            1 -> {
                binding.ivVip.setImageResource(R.mipmap.icon_smart_ad)
            }

            else -> {
                binding.ivVip.visibility = View.GONE
            }
        }


        // The label is read at tap time, so a label changed after loading, such as item2 after
        // switching, changes what the next tap does.
        binding.btnComplete.clickDebounce {
            val data = binding.tvComplete.text
            if (data == getString(com.mb.smart.R.string.smart_pet_now_island_item3)) {
                StatHelper.event(
                    this@SmartNewPetInfoActivity,
                    "600025",
                    mapOf("type" to "开通VIP")
                )
                type_skill = 1
                manager?.showPayDialog(this@SmartNewPetInfoActivity)
            } else if (data == getString(com.mb.smart.R.string.smart_pet_now_island_item1)) {
                StatHelper.event(
                    this@SmartNewPetInfoActivity,
                    "600025",
                    mapOf("type" to "切换喵咪")
                )
                // Pets 2 and 3 still need VIP even when the label is item1. For example, a non-VIP
                // user on owned pet 2 gets the pay dialog.
                if (!isVip && (petId == 2 || petId == 3)) {
                    type_skill = 1
                    manager?.showPayDialog(this@SmartNewPetInfoActivity)
                } else {
                    // Only with the island on: the pet id is set on the controller and toggled for
                    // display, and the label becomes item2. The service is started if it isn't
                    // running; otherwise the pet id is posted on the default EventBus.
                    if (manager?.isSmartOn() == true) {
                        manager?.setPid(petId)
                        toggleDisplay(petId)
                        binding.tvComplete.text =
                            getString(com.mb.smart.R.string.smart_pet_now_island_item2)
                        if (!this@SmartNewPetInfoActivity.isServiceRunning(SmartIslandService1::class.java)) {
                            SmartIslandService1.startService(this@SmartNewPetInfoActivity)
                        } else {
                            EventBus2.getDefault().post(
                                BusEvent(8198).putInt(
                                    "PetId",
                                    petId
                                )
                            )
                        }
                    } else {
                        // With the island off, only a toast appears and nothing is changed.
                        ToastUtils.showShort("请先开启灵动岛开关")
                    }
                }
            } else {
                // Any other label, in practice item2, only logs the event and shows a toast.
                StatHelper.event(
                    this@SmartNewPetInfoActivity,
                    "600025",
                    mapOf("type" to "桌面展示中")
                )
                ToastUtils.showShort("正在展示中")
            }

        }
    }

    /**
     * A null dto does nothing. An owned pet enables the image's tap handler and picks the
     * background by loadType. An unowned pet disables the image, so the sound and message handler
     * in loadPetInfo cannot fire.
     */
    private fun loadPetImages(dto: PetInfoBean?) {
        dto?.let {
            petId = it.petId
            if (it.isHave) {
                binding.ivPet.isEnabled = true
                binding.tvSkip.visible()
                binding.tvSkip.text = "喵喵喵！"
                when (it.loadType) {
                    0 -> {
                        Glide.with(this).load(R.mipmap.icon_smart_pet_vip_bg).into(binding.ivPetBg)
                    }

                    1 -> {
                        Glide.with(this).load(R.mipmap.icon_smart_pet_bg).into(binding.ivPetBg)
                    }

                    else -> {
                        Glide.with(this).load(R.mipmap.icon_smart_pet_free_bg).into(binding.ivPetBg)
                    }
                }
                Glide.with(this).asGif().load(it.petLargeIcon).into(binding.ivPet)
            } else {
                binding.ivPet.isEnabled = false
                binding.tvSkip.visible()
                binding.tvSkip.text = "呜呜呜\n可以带我回家吗"
                Glide.with(this).asGif().load(R.mipmap.icon_smart_pet_no_bg1).into(binding.ivPetBg)
                Glide.with(this).load(it.petIcon).into(binding.ivPet)
            }
        }
    }

    /**
     * A null dto returns early, so the views and petId keep their previous values. Each call
     * re-registers the pet tap handler and rebuilds the style list for the current petId.
     */
    private fun loadPetInfo(dto: PetInfoBean?) {
        if (dto == null) {
            return
        }
        loadPetImages(dto)
        loadBtmData(dto)
        binding.ivPet.clickThrottle(1000L) {
            StatHelper.event(
                this@SmartNewPetInfoActivity,
                "600025",
                mapOf("type" to "点击猫猫")
            )
            // Wraps within 0..2: from 2, a tap gives 3, which resets to 0.
            srId++
            if (srId > 2) {
                srId = 0
            }
            // Pet 1 uses the 9 list, pet 2 the 12 list and every other id the 2 list. Because srId
            // reaches 2, each list needs at least three entries.
            val petIcons = when (petId) {
                1 -> petLarge9Icons
                2 -> petLarge12Icons
                else -> petLarge2Icons
            }
            val icon = petIcons[srId]
            // A random message and a random raw sound are picked independently. The sound is
            // addressed as an android.resource URI built from the package name and the raw
            // resource id.
            val i = Random.Default.nextInt(SmartAppHelper.messages.size)
            val index = Random.Default.nextInt(SmartAppHelper.catRawIds.size)
            val uri = Uri.parse(
                "android.resource://" +
                        "$packageName/${SmartAppHelper.catRawIds[index]}"
            )
            binding.tvSkip.text = SmartAppHelper.messages[i]
            // Any sound still playing is stopped before the new one starts.
            if (PlayerManager.instance().isPlaying()) {
                PlayerManager.instance().stop()
            }
            PlayerManager.instance().play(this@SmartNewPetInfoActivity, uri)
            PlayerManager.instance().prepare()
            Glide.with(this@SmartNewPetInfoActivity).asGif().load(icon).into(binding.ivPet)
        }
        binding.rvSk.linear(RecyclerView.HORIZONTAL).setup {
            addType<PetInfoAnimStyleBean>(R.layout.adapter_pet_anim_style)
            onBind {
                val item = getModel<PetInfoAnimStyleBean>()
                // Each cell is the screen width divided by 3.75, plus 8dp. On a 1080px-wide screen
                // the square container is 288px and the cell is 288px plus 8dp.
                itemView.layoutParams.width =
                    (DensityUtils.getScreenWidth(this@SmartNewPetInfoActivity) / 3.75f).toInt() + DensityUtils.dp(
                        8f
                    )
                val srvStyle = findView<ImageView>(R.id.srv_style)
                val ivFlame = findView<ImageView>(R.id.iv_flame)
                val layoutParams =
                    findView<FrameLayout>(R.id.fl_container).layoutParams
                layoutParams.width =
                    (DensityUtils.getScreenWidth(this@SmartNewPetInfoActivity) / 3.75f).toInt()
                layoutParams.height = layoutParams.width
                val tvName = findView<TextView>(R.id.tv_name)
                srvStyle.setImageResource(item.iconRes)
                tvName.text = item.title
                ivFlame.isSelected = item.selected
                // The flag is cleared on every model before this one is toggled. If the tapped
                // item was already selected, its view flag goes from true to false, so a second
                // tap leaves nothing selected.
                srvStyle.clickDelay(3000L) {
                    effectPreview(item.skillIdValue)
                    // The skin lists must hold PetInfoAnimStyleBean so the cast and the flag reset
                    // work on the same objects the adapter binds.
                    val sLists = this@setup.models as MutableList<PetInfoAnimStyleBean>
                    sLists.forEachIndexed { _, bean ->
                        if (bean.selected) {
                            bean.selected = false
                        }
                    }
                    ivFlame.isSelected = !ivFlame.isSelected
                    item.selected = ivFlame.isSelected
                    this@setup.notifyDataSetChanged()
                }
            }
        }.models = when (petId) {
            // Uses the same petId mapping as the icons: 1 and 2 have their own skins, and any
            // other id gets the third set.
            1 -> SmartAppHelper.getSkin1Items()
            2 -> SmartAppHelper.getSkin2Items()
            else -> SmartAppHelper.getSkin3Items()
        }
    }

    /**
     * Posts the chosen bean on the default EventBus before updating the fields, then redraws
     * everything through loadPetInfo.
     */
    private fun selectPet(dto: PetInfoBean) {
        EventBus2
            .getDefault()
            .post(BusEvent(4114).put("bean", dto))
        petId = dto.petId
        petName = dto.petName
        loadType = dto.loadType
        previewIcon = dto.preViewIcon
        loadPetInfo(dto)
    }

    override fun initData() {
        // Defaults to pet 1 when no id extra is present.
        petId = intent.getIntExtra(petIdKey, 1)
        StatHelper.event(
            this@SmartNewPetInfoActivity,
            "600024",
            mapOf("source" to if (type == 0) "灵动养宠页" else "桌面")
        )
        val inflater = LayoutInflater.from(this)
        // The preview view starts at 160x40dp, horizontally centred, which matches the size
        // effectPreview uses for every skill except 6.
        floatingWidowDaf = inflater.inflate(R.layout.layout_float_window_dafult, null)
        // 设置 LayoutParams
        val layoutParams = FrameLayout.LayoutParams(
            DensityUtil.dp(160f),
            DensityUtil.dp(40f)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // 将悬浮窗添加到 FrameLayout
        binding.flContainer.addView(floatingWidowDaf, layoutParams)
        manager?.register(this@SmartNewPetInfoActivity)
        binding.includeTitle.run {
            clTitle.setBackgroundColor(R.color.color_FEFDF1.color)
            clTitle.setPadding(0, DensityUtils.getStatusBarHeight(this@SmartNewPetInfoActivity), 0, 0)
            ivBack.clickDebounce {
                this@SmartNewPetInfoActivity.finish()
            }
        }
        // indexOfFirst gives -1 for an unknown id, and it is clamped to 0. In that case find
        // returns null, loadPetInfo draws nothing, and the arrows start from the first pet.
        index = getAllPetInfo().indexOfFirst {
            it.petId == petId
        }.coerceAtLeast(0)
        val petInfo = getAllPetInfo().find {
            it.petId == petId
        }
        loadPetInfo(petInfo)
        binding.cardView.layoutParams.run {
            // The card is the screen width minus 26dp, and its height is that width plus 60dp.
            width = DensityUtils.getScreenWidth(this@SmartNewPetInfoActivity) - DensityUtils.dp(26f)
            height = width + DensityUtils.dp(60f)
        }
        binding.ivLeft.clickDebounce {
            // Wraps to the last pet. With three pets, index 0 goes to -1 and then to 2.
            index--
            if (index < 0) {
                index = getAllPetInfo().size - 1
            }
            val dto = getAllPetInfo()[index]
            selectPet(dto)
        }

        binding.ivRight.clickDebounce {
            // Wraps to the first pet. With three pets, index 2 goes to 3 and then to 0.
            index++
            if (index >= getAllPetInfo().size) {
                index = 0
            }
            val dto = getAllPetInfo()[index]
            selectPet(dto)
        }
        binding.ivEdit.clickDebounce {
            isEdit = true
            KeyboardUtils.showSoftInput(binding.etName)
        }
        // Keyboard changes are the only path that saves the edited name, through handleEditFocus.
        KeyboardUtils.registerSoftInputChangedListener(this@SmartNewPetInfoActivity) {
            handleEditFocus(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller that initData registered and stops any cat sound.
        manager?.onDestroy()
        PlayerManager.instance().stop()
    }

    override fun onPause() {
        super.onPause()
        PlayerManager.instance().pause()
    }

    override fun onResume() {
        super.onResume()
        // A missing controller counts as non-VIP. Screens already drawn are not reloaded, so
        // labels set by loadBtmData change only on the next pet load.
        isVip = manager?.isMemberUser() ?: false
        if (isVip) {
            haveAllPets()
            binding.ivVip.gone()
        }
    }

    /**
     * 预览悬浮窗
     */
    private fun effectPreview(skillId: Int) {
        // 添加悬浮窗到布局中（通过代码）
        binding.flContainer.removeAllViews()
        // Skill 6 uses 265x70dp; every other skill uses 160x40dp. The same size goes on the
        // container params, the reused view's own params and the preview image.
        val layoutParams = FrameLayout.LayoutParams(
            if (skillId == 6) DensityUtils.dp(265f) else DensityUtils.dp(160f),
            if (skillId == 6) DensityUtils.dp(70f) else DensityUtils.dp(40f)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL  // 设置 gravity 为水平居中
        }
        val floatLayoutParams = floatingWidowDaf.layoutParams
        floatLayoutParams.apply {
            width =
                if (skillId == 6) DensityUtils.dp(265f) else DensityUtils.dp(160f)
            height =
                if (skillId == 6) DensityUtils.dp(70f) else DensityUtils.dp(40f)
        }
        binding.flContainer.addView(floatingWidowDaf, layoutParams)

        val ivPreview = binding.flContainer.findViewById<ImageView>(R.id.iv_preview)
        // first throws if no feature item has this skillIdValue, so every skill id in the style
        // lists must exist in featureItems.
        featureItems.first {
            it.skillIdValue == skillId
        }.run {
            val previewValue = previewValue
            val previewLayoutParams = ivPreview.layoutParams
            previewLayoutParams.apply {
                width =
                    if (skillId == 6) DensityUtils.dp(265f) else DensityUtils.dp(160f)
                height =
                    if (skillId == 6) DensityUtils.dp(70f) else DensityUtils.dp(40f)
            }
            ivPreview.visible()
            Glide.with(ivPreview)
                .load(previewValue)
                .placeholder(previewValue)
                .into(ivPreview)
            // The countDown callback hides the preview. For skill 6 it then runs the preview again
            // with skill 1, which shrinks the views back to 160x40dp and shows that preview.
            countDown(3000L, 1000L) {
                ivPreview.gone()
                if (skillId == 6) {
                    effectPreview(1)
                }
            }
        }

    }

    /**
     * 获取地址
     */
    private fun getPathFromUri(uri: Uri): String {
        // A content URI is resolved through the MediaStore DATA column, and a file URI gives its
        // path. Any other scheme returns an empty string. getColumnIndexOrThrow throws if the
        // query has no such column.
        var path = ""
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                cursor.close()
            }
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            path = uri.path.toString()
        }
        return path
    }

    companion object {
        /**
         * These keys are shared by start() and by the reads in initData and typeLazy.
         */
        const val petIdKey = "PET_ID"
        const val typeKey = "to_Type"

        /**
         * @param petId 猫猫id
         */
        fun start(context: Context, petId: Int) {
            val intent = Intent(context, SmartNewPetInfoActivity::class.java)
            // Only the pet id is put in the Intent, so a screen opened through start() reads type
            // as 0.
            intent.putExtra(petIdKey, petId)
            context.startActivity(intent)
        }
    }
}
