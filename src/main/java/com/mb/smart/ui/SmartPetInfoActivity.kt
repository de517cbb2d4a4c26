/*
 * Shows a swipeable pager of pet pages, one per entry of getAllPetInfo(), with a bottom bar (name,
 * days owned, action button) that tracks the selected pet. initData picks the starting page by pet
 * id, builds the pages and hooks the page-change callback, which copies the selected pet's id,
 * name, load type and preview icon into fields and redraws the bar through loadBtmData. The action
 * button picks its branch by comparing its current text with three string resources, so
 * loadBtmData (or a prior click) must have set that text first. Unlocking goes through the island
 * controller's pay dialog or an ad; a successful ad close updates the pet record and redraws the
 * bar. onResume refreshes the member flag that loadBtmData reads, and hiding the keyboard saves an
 * edited name.
 */
package com.mb.smart.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.mb.router.PetCommon
import com.mb.smart.R
import com.mb.smart.base.BaseSmartActivity
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.databinding.ActivityPetInfoBinding
import com.mb.smart.ext.getAllPetInfo
import com.mb.smart.ext.petDescIcons
import com.mb.smart.ext.getPetInfo
import com.mb.smart.ext.haveAllPets
import com.mb.smart.ext.showAdoptPetDialog
import com.mb.smart.ext.toggleDisplay
import com.mb.smart.ext.updateByPetId
import com.mb.smart.ext.updatePetInfo
import com.mb.smart.ui.fragment.SmartPetInfoFragment

import kotlin.LazyThreadSafetyMode

import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

import app.ads.BusEvent
import app.ads.DateUtils3
import app.ads.DensityUtils
import top.limuyang2.ldialog.base.ViewHolder
import org.greenrobot.eventbus.EventBus as EventBus2
import app.ads.EventTracker2 as EventTracker
import app.ads.HolderClicks
import app.ads.IslandController

class SmartPetInfoActivity : BaseSmartActivity<ActivityPetInfoBinding>() {

    /**
     * Set only by the edit button; the keyboard-hidden handler saves the name only while this is
     * true, then clears it.
     */
    private var isEditing = false
    /**
     * Refreshed from the controller in onResume; loadBtmData reads whatever value it holds when it
     * runs.
     */
    private var isVip = false
    /**
     * Starts from the intent extra and then follows the selected page; the name save and the
     * action button both use it.
     */
    private var petId = 0
    private var loadType = 0
    private var currentIndex = 0
    private var petName = ""

    /**
     * Reads EXTRA_TO_TYPE once, on the first read of type; no extras, or a value that is not an
     * Int (for example the String "1"), gives 0.
     */
    private val typeLazy: Lazy<Int> = lazy(mode = LazyThreadSafetyMode.NONE) {
        val extras = intent?.extras ?: return@lazy 0
        val value = extras[EXTRA_TO_TYPE]
        if (value is Int) value else 0
    }

    /**
     * Every use goes through ?., so with a null controller the ad, pay, display and member calls
     * are all skipped.
     */
    private var petController: IslandController? = PetCommon.instance.islandController

    private var fragments: MutableList<Fragment> = mutableListOf()

    // 发起解锁时记为 1
    private var pendingAction: Int = -1

    /**
     * Passed to the adopt dialog; only the page-change callback replaces this default.
     */
    private var previewIconRes: Int = R.mipmap.icon_smart_pet_preview_9

    /**
     * Only 0 versus non-zero matters here: it selects the source label sent with the open event.
     */
    private val type: Int get() = typeLazy.value

    companion object {
        const val EXTRA_TO_TYPE = "to_Type"
        const val EXTRA_PET_ID = "PET_ID"

        /**
         * Puts only the pet id in the intent, so type reads as 0 for activities opened this way.
         */
        fun start(context: Context, petId: Int) {
            val intent = Intent(context, SmartPetInfoActivity::class.java)
            intent.putExtra(EXTRA_PET_ID, petId)
            context.startActivity(intent)
        }
    }


    override fun getLayoutRes2(): Int {
        return R.layout.activity_pet_info
    }

    override fun initData() {
        // Same key as EXTRA_PET_ID; a missing extra gives 9.
        petId = intent.getIntExtra("PET_ID", 9)
        val source = Pair("source", if (type == 0) "灵动养宠页" else "桌面")
        EventTracker.track(this, "600024", mapOf(source))

        // 初始化 controller
        petController?.register(this)
        // 初始化 title
        val includeTitle = binding.includeTitle
        val clTitle = includeTitle.clTitle
        clTitle.setBackgroundResource(R.mipmap.icon_head_bg2)
        clTitle.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
        includeTitle.tvTitle.setText(getString(R.string.smart_pet_title))
        includeTitle.ivBack.setOnClickListener { onBackClick() }
        includeTitle.ivRight.setOnClickListener { it.showPlayDialog() }

        // setup fragment
        fragments.clear()
        // If no entry matches petId, currentIndex stays 0 and this loop never calls loadBtmData;
        // petName, loadType and previewIconRes are set only by the page-change callback.
        for ((index, petInfoBean) in getAllPetInfo().withIndex()) {
            if (petId == petInfoBean.petId) {
                currentIndex = index
                loadBtmData(petInfoBean)
            }

            // index always equals the list's current size here, so this appends in order.
            fragments.add(index, SmartPetInfoFragment.newBeanFragment(petInfoBean,petController))
        }
        // For example, the third of five pets shows "3/5".
        binding.tvIndex.text = "${currentIndex + 1}/${fragments.size}"
        petController?.register(this)
        // The item count comes from fragments, but createFragment builds fresh pages from
        // getAllPetInfo(), so both lists must have the same size and order.
        binding.viewpager.adapter = createAdapter(fragments)
        // Keeps one page on each side of the visible one created.
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.setCurrentItem(currentIndex)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position indexes getAllPetInfo() directly, so that list must keep the same order
                // and size as the fragments built in initData; petDescIcons also needs an
                // entry for every position.
                val petInfoBean = getAllPetInfo()[position]
                // 通知切换
                EventBus2.getDefault().post(BusEvent(4114).putObject("bean",petInfoBean))

                binding.tvIndex.text = "${position + 1}/${fragments.size}"
                // A pet not yet owned gets the generic description image; an owned one gets the
                // image at its position in petDescIcons.
                if (!petInfoBean.isHave) {
                    binding.ivPetDes.setImageResource(R.mipmap.icon_pet_des4)
                } else {
                    binding.ivPetDes.setImageResource(petDescIcons[position])
                }

                currentIndex = position
                petId = petInfoBean.petId;
                petName = petInfoBean.petName
                loadType = petInfoBean.loadType;
                previewIconRes = petInfoBean.preViewIcon
                loadBtmData(petInfoBean)
            }
        })
        binding.ivBook.setOnClickListener { it.onBookClick() }
        binding.ivEdit.setOnClickListener { it.onEditClick() }

        // A reported height below 1 is treated as the keyboard being hidden.
        KeyboardUtils.registerSoftInputChangedListener(this){
            height-> onKeyboardStateChanged(height)
        }

        petController?.setAdListener(object : IslandController.AdStateListener{
            override fun onAdStart() {
                LogUtils.iTag("Smart"," --> onAdStartLoad 123")
            }

            override fun onAdClosed(success: Boolean) {
                if (success){
                    // Uses the petId of the selected page at the moment the ad closes, not the one
                    // shown when the ad started.
                    petId?.let {
                        updateByPetId(it){
                            // The update answers on the IO dispatcher: the bar is redrawn on the main thread.
                            getPetInfo(petId)?.let { runOnUiThread {
                                // Reads currentIndex inside the posted block, so it reflects the
                                // page selected when the block runs.
                                binding.ivPetDes.setImageResource(petDescIcons[currentIndex])
                                loadBtmData(it)
                                // 通知切换
                                EventBus2.getDefault().post(BusEvent(4114).putObject("bean",it))
                            } }
                        }
                    }
                }
            }
        })
    }

    /**
     * Centred dialog at 80% width and 46% height that ignores taps outside; the close icon is the
     * one control this handler wires.
     */
    private fun View.showPlayDialog() {
        LDialog.init(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_play_layout)
            .setWidthScale(0.8f)
            .setGravity(Gravity.CENTER)
            .setCancelableOutside(false)
            .setHeightScale(0.46f)
            .setBackgroundDrawableRes(R.mipmap.icon_smart_permission_bg)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    HolderClicks.setOnClick(holder, R.id.iv_close){dialog.dismiss()}

                }
            }).show()
    }

    private fun View.onBookClick() {
        EventTracker.track(this@SmartPetInfoActivity,"600025", mapOf(Pair("type", "点击图鉴")))
        SmartPetBookActivity.start(this@SmartPetInfoActivity)
    }

    private fun View.onEditClick() {
        isEditing = true
        KeyboardUtils.showSoftInput(binding.etName)
    }

    /**
     * The branch depends on the button text: item3 (not owned) starts unlocking, item1 (owned, not
     * shown) switches the display to this pet, and any other text only shows a toast.
     */
    private fun View.onCompleteClick() {
        val complete = binding.tvComplete.text
        if (complete == getString(R.string.smart_pet_now_island_item3)) {
            EventTracker.track(
                this@SmartPetInfoActivity, "600025", mapOf(
                    Pair(
                        "type",
                        "带TA回家-${if (loadType == 0) "开会员" else "看广告或者开会员"}"
                    )
                )
            )

            // loadType 0 goes straight to the pay dialog; otherwise the adopt dialog's callback
            // opens the pay dialog on true and preloads an ad on false.
            if (loadType == 0) {
                // 直接开会员
                pendingAction = 1
                petController?.showPayDialog(this@SmartPetInfoActivity)
            } else {
                showAdoptPetDialog(
                    this@SmartPetInfoActivity,
                    previewIconRes,
                    petName,
                    1,
                ) {
                    if (it) {
                        pendingAction = 1
                        petController?.showPayDialog(this@SmartPetInfoActivity)
                    } else {
                        petController?.preLoadAd(this@SmartPetInfoActivity)
                    }
                }

            }
        } else if (complete == getString(R.string.smart_pet_now_island_item1)) {
            EventTracker.track(this@SmartPetInfoActivity, "600025", mapOf(Pair("type", "切换展示")))
            // Requires the smart switch; returning here also skips the log line at the end.
            if (petController?.isSmartOn() != true) {
                ToastUtils.showShort("请先开启灵动挂件开关")
                return
            }
            // The pid is set before toggleDisplay, and the button is switched to item2 directly
            // rather than through loadBtmData.
            petController?.setPid(petId)

            //切换显示
            toggleDisplay(petId)
            binding.tvComplete.text = getString(R.string.smart_pet_now_island_item2)
            binding.btnComplete.setBackgroundResource(R.mipmap.icon_smart_done_show)

            EventBus2.getDefault().post(BusEvent(4116).putInt("mPetId",petId))
        } else {
            EventTracker.track(
                this@SmartPetInfoActivity,
                "600025",
                mapOf(Pair("type", "桌面展示中"))
            )
            ToastUtils.showShort("正在展示中")
        }


        LogUtils.dTag("Smart","添加桌面展示 $complete")
    }

    // 显示界面
    private fun loadBtmData(petInfoBean: PetInfoBean) {
        binding.etName.setText(petInfoBean.petName)
        if (petInfoBean.isHave) {
            // A null or empty createdTime shows "0"; otherwise it shows the days since that date.
            binding.tvDay.text = petInfoBean.createdTime
                ?.takeIf { it.isNotEmpty() }
                ?.let { DateUtils3.getDaysFromToday(it).toString() } ?: "0"

            binding.ivVip.visibility = View.GONE

            // A displayed pet shows item2 only while the smart switch is on; otherwise it falls
            // back to item1 so a click can show it again.
            if (petInfoBean.isDisplay) {
                if (petController?.isSmartOn() == true) {
                    binding.btnComplete.setBackgroundResource(R.mipmap.icon_smart_done_show)
                    binding.tvComplete.text = getString(R.string.smart_pet_now_island_item2)
                } else {
                    binding.btnComplete.setBackgroundResource(R.mipmap.icon_smart_done)
                    binding.tvComplete.text = getString(R.string.smart_pet_now_island_item1)
                }
            } else {
                binding.btnComplete.setBackgroundResource(R.mipmap.icon_smart_done)
                binding.tvComplete.text = getString(R.string.smart_pet_now_island_item1)
            }

        } else {
            binding.tvDay.text = "0"
            binding.tvComplete.text = getString(R.string.smart_pet_now_island_item3)
            if (isVip) {
                binding.ivVip.visibility = View.GONE
                // Members skip the unlock step: the text becomes item1, so a click goes straight
                // to the display branch.
                binding.tvComplete.text = getString(R.string.smart_pet_now_island_item1)
            } else {
                binding.ivVip.visibility = View.VISIBLE
            }
            // This only changes the badge image for types 0 and 1, so a member's badge stays
            // hidden; any other type hides it for everyone.
            when (petInfoBean.loadType) {
                0 -> {
                    binding.ivVip.setImageResource(R.mipmap.icon_smart_vip3)
                }

                1 -> {
                    binding.ivVip.setImageResource(R.mipmap.icon_smart_ad)
                }

                else -> {
                    binding.ivVip.visibility = View.GONE
                }
            }

            binding.btnComplete.setBackgroundResource(R.mipmap.icon_smart_done)
        }

        binding.btnComplete.setOnClickListener { it.onCompleteClick() }
    }


    /**
     * Takes the list only for its size; each page is rebuilt from getAllPetInfo() at the same
     * position.
     */
    private fun createAdapter(fragmentList: List<Fragment>): FragmentStateAdapter =
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size
            override fun createFragment(position: Int): Fragment =
                SmartPetInfoFragment.newBeanFragment(getAllPetInfo()[position], petController)
        }


    private fun onBackClick() = finish()


    private fun onKeyboardStateChanged(height: Int) {
        if (height < 1) {
            if (isEditing) {
                // The name is saved only after an edit click, keyed by the currently selected pet.
                updatePetInfo(binding.etName.text.toString(), petId) // 更新宠物信息
            }
            isEditing = false
            // 键盘收起
            binding.etName.apply {
                // Focus is switched off once the keyboard hides, so the name field is not left
                // active after the edit ends.
                isFocusable = false
                isFocusableInTouchMode = false
                clearFocus()
            }
        } else {
            // 键盘展开
            binding.etName.apply {
                // Moves the cursor to the end, for example to position 4 for the name "Mimi"; an
                // empty field gives 0.
                setSelection(text?.length ?: 0)//设置光标位置
                requestFocus()
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A null controller counts as not a member.
        isVip = petController?.isMemberUser()?:false
        if (isVip) {
            // For members this runs on every resume, and each time it is followed by BusEvent
            // 4113.
            haveAllPets()
            EventBus2.getDefault().post(BusEvent(4113))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is registered in initData and released here after the base class
        // teardown.
        petController?.onDestroy()
    }
}
