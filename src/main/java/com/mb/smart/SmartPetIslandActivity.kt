/*
 * Runs the pet island screen. On start it reads the current pet id from the shared island
 * controller, picks the matching entry from petInfos and shows that pet's name, icon and large
 * image. Taps on the back, right-hand title, book, lottery and island views each go to a private
 * handler. The book opens through an activity-result launcher, and its result replaces the current
 * pet and sends the new id back to the controller. The lottery runs in an LDialog whose listener
 * plays a frame animation and then shows one of two outcomes at random.
 */
package com.mb.smart

import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.mb.router.PetCommon
import com.mb.smart.base.BaseSmartActivity
import com.mb.smart.bean.PetInfoBean
import com.mb.smart.databinding.ActivityPetislandBinding
import com.mb.smart.ext.petInfos
import com.mb.smart.service.SmartIslandService1
import com.mb.smart.ui.SmartPetBookActivity
import app.ads.DensityUtils
import top.limuyang2.ldialog.base.ViewHolder
import app.ads.FrameAnimator2 as FrameAnimator
import app.ads.HolderClicks
import app.ads.IslandController
import app.ads.JsonUtils2
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

class SmartPetIslandActivity : BaseSmartActivity<ActivityPetislandBinding>() {

    companion object Starter {
        /**
         * Starts the screen with a plain intent and no extras, so the pet shown comes from the id
         * the controller already holds.
         */
        fun start(context: Context) {
            val intent = Intent(context, SmartPetIslandActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var frameIndex = 0

    private var petId = 9
    /**
     * Read once when the activity is constructed and may be null, so every use goes through a safe
     * call that does nothing in that case.
     */
    private val controller: IslandController? = PetCommon.instance.islandController

    private var petInfo: PetInfoBean? = null

    override fun getLayoutRes2(): Int {
        return R.layout.activity_petisland
    }

    /**
     * Registered in a property initializer so that registration happens before the activity
     * reaches STARTED, which the AndroidX result API requires.
     */
    private val petBookLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val petInfoJson = result.data?.getStringExtra("petInfo")
                // If this yields null, petId falls back to 1 on the next line, and refreshPetView
                // keeps the previous name and image because it acts only on a non-null petInfo.
                this.petInfo = JsonUtils2.fromJson(petInfoJson, PetInfoBean::class.java)
                this.petId = petInfo?.petId ?: 1
                // Sends the new pet to the controller before the views refresh, so toggleIsland
                // and a later initData read the same id.
                this.controller?.setPid(petId)
                refreshPetView()
                frameIndex = 0
            }

        }

    override fun initData() {
        super.initData()
        controller?.register(this)
        // The fallback of 1 applies only when the controller, or its getPid result, is null.
        this.petId = controller?.getPid() ?: 1
        // Every entry with this id is flagged isDisplay, and the last match becomes petInfo. If
        // nothing matches, petInfo stays null and the pet views keep their layout defaults.
        val filterList = petInfos.filter { it.petId == petId }
        filterList.onEach {
            it.isDisplay = true
            this.petInfo = it
        }
        controller?.onActivityResume(this)
        LogUtils.iTag("Smart", "${controller?.isSmartOn()} -> $petId")
        binding.includeTitle.apply {
            clTitle.setBackgroundResource(R.mipmap.icon_head_bg2)
            // Top padding equal to the status bar height keeps the title content below the status
            // bar while the background image extends behind it.
            clTitle.setPadding(0, DensityUtils.statusBarHeight(this@SmartPetIslandActivity), 0, 0)
            tvTitle.text = getString(R.string.smart_pet_title)
            ivBack.setOnClickListener {
                closeActivity(it)
            }
            ivRight.setOnClickListener {
                showPermissionDialog(it)
            }
        }
        refreshPetView()
        binding.clBook.setOnClickListener {
            openPetBook(it)
        }
        binding.clLottery.setOnClickListener {
            showLotteryDialog(it)
        }
        binding.tvPetIsland.setOnClickListener {
            toggleIsland(it)
        }

    }

    private fun closeActivity(view: View) {
        finish()
    }

    private fun showPermissionDialog(view: View) {
        val dialog = LDialog.init(supportFragmentManager)
        // Centered at 80% width and 46% height. Taps outside do not cancel it, so the iv_close
        // handler is the only dismissal wired here.
        dialog.setLayoutRes(R.layout.dialog_play_layout).setWidthScale(0.80f).setGravity(Gravity.CENTER).setCancelableOutside(false).setHeightScale(0.46f)
            .setBackgroundDrawableRes(R.mipmap.icon_smart_permission_bg).setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    HolderClicks.setClick(holder, R.id.iv_close, { dismissDialog(dialog, it) })
                }

                fun dismissDialog(dialog: BaseLDialog<*>, view: View) {
                    dialog.dismiss()
                }

            }).show()
    }

    private fun openPetBook(view: View) {
        val intent = Intent(this, SmartPetBookActivity::class.java)
        // Sends the current pet id, or 1 when no pet is selected.
        intent.putExtra("petId", petInfo?.petId ?: 1)
        petBookLauncher.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        petBookLauncher.unregister()
        controller?.onDestroy()
    }

    private fun showLotteryDialog(view: View) {
        val dialog = LDialog.init(supportFragmentManager)
        // Full-screen dialog with a transparent background. The listener keeps the activity so it
        // can reach strings, the controller and the frame resources.
        dialog.setLayoutRes(R.layout.dialog_lottery_layout).setWidthScale(1f).setGravity(Gravity.CENTER).setCancelableOutside(false).setHeightScale(1f)
            .setBackgroundDrawableRes(R.color.transparent).setViewHandlerListener(LotteryDialogListener(this)).show()
    }

    /**
     * Binds the lottery dialog. A tv_complete tap either starts a draw or dismisses the dialog,
     * and the animation listener then swaps which layouts and texts are visible.
     */
    class LotteryDialogListener(private val activity: SmartPetIslandActivity) :
        ViewHandlerListener() {

        override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
            val clTop = holder.getView<ConstraintLayout>(R.id.cl_top)
            val ivPreview = holder.getView<ImageView>(R.id.iv_preview)
            val tvComplete = holder.getView<TextView>(R.id.tv_complete)
            val tvLottery = holder.getView<TextView>(R.id.tv_lottery)
            val llAgain = holder.getView<LinearLayout>(R.id.ll_again)
            val clLottery = holder.getView<ConstraintLayout>(R.id.cl_lottery)
            val clLotteryNor = holder.getView<ConstraintLayout>(R.id.cl_pet_nor)
            // Stays hidden until the animation-end listener makes it visible.
            llAgain.visibility = View.GONE
            HolderClicks.setClick(
                holder, R.id.tv_complete, {
                    onCompleteClick(
                        tvComplete,
                        activity,
                        dialog,
                        this,
                        tvLottery,
                        ivPreview,
                        clTop,
                        llAgain,
                        clLottery,
                        clLotteryNor,
                        it
                    )
                }
            )
            HolderClicks.setClick(holder, R.id.ll_again, { onAgainClick(dialog, activity, it) })
            HolderClicks.setClick(holder, R.id.iv_pre_close, { onPreCloseClick(dialog, it) })
            HolderClicks.setClick(holder, R.id.iv_close, { onCloseClick(dialog, it) })
            HolderClicks.setClick(holder, R.id.iv_close1, { onSecondCloseClick(dialog, it) })
        }

        /**
         * Receives the dialog's views and applies the draw result once the frame animation ends.
         */
        class LotteryAnimationListener(
            private val topLayout: ConstraintLayout,
            private val againLayout: LinearLayout,
            private val lotteryLayout: ConstraintLayout,
            private val tvComplete: TextView,
            private val petNorLayout: ConstraintLayout,
            private val tvLottery: TextView,
            private val activity: SmartPetIslandActivity,
            private val frameAnimator: FrameAnimator
        ) :
            FrameAnimator.FrameListener {
            override fun onAnimationStart() {}

            override fun onAnimationEnd() {
                // Draws uniformly from 1..100. Values 51..100, half the range, take the first
                // branch: 73 shows cl_pet_nor and the smart_lottery_did_win text, while 50 shows
                // cl_lottery and the receive button.
                val random = (1..100).random()
                topLayout.visibility = View.GONE
                againLayout.visibility = View.VISIBLE
                if (random > 50) {
                    lotteryLayout.visibility = View.GONE
                    tvComplete.visibility = View.GONE
                    againLayout.setBackgroundResource(R.mipmap.icon_smart_complete_bg1)
                    petNorLayout.visibility = View.VISIBLE
                    tvLottery.text = activity.getString(R.string.smart_lottery_did_win)
                } else {
                    //领取奖励
                    tvLottery.visibility = View.GONE
                    lotteryLayout.visibility = View.VISIBLE
                    againLayout.setBackgroundResource(R.mipmap.icon_smart_complete_bg)
                    // Setting exactly this text makes the next tv_complete tap dismiss the dialog,
                    // because onCompleteClick compares against it.
                    tvComplete.text = activity.getString(R.string.smart_lottery_receive)
                    tvComplete.visibility = View.VISIBLE
                    petNorLayout.visibility = View.GONE
                }
                // Stops the animator that owns this listener; startLottery passes it in so the
                // listener can reach it.
                frameAnimator.stop()
            }

            override fun onAnimationRepeat() {}
            override fun onFrameChanged(progress: Int) {}

        }

        /**
         * Hides the complete button, shows the in-progress text and builds a new animator over the
         * frames from R.array.lottery, passing 200 and false. Each call creates a fresh animator
         * and listener.
         */
        fun startLottery(
            tvComplete: TextView,
            tvLottery: TextView,
            ivPreview: ImageView,
            clTop: ConstraintLayout,
            llAgain: LinearLayout,
            clLottery: ConstraintLayout,
            clLotteryNor: ConstraintLayout
        ) {
            tvComplete.visibility = View.GONE
            //抽奖中
            tvLottery.visibility = View.VISIBLE
            tvLottery.text = activity.getString(R.string.smart_lottery_ing)
            val immediateDelay = 200
            val frameAnimator =
                FrameAnimator(ivPreview, activity.loadLotteryImageIds(), immediateDelay, false)
            frameAnimator.setListener(
                LotteryAnimationListener(
                    clTop,
                    llAgain,
                    clLottery,
                    tvComplete,
                    clLotteryNor,
                    tvLottery,
                    activity,
                    frameAnimator
                )
            )
            frameAnimator.start()
        }

        companion object {

            fun onSecondCloseClick(
                dialog: BaseLDialog<*>, view: View
            ) {
                dialog.dismiss()
            }

            fun onCloseClick(
                dialog: BaseLDialog<*>, view: View
            ) {
                dialog.dismiss()
            }

            fun onPreCloseClick(
                dialog: BaseLDialog<*>, view: View
            ) {
                dialog.dismiss()
            }

            fun onAgainClick(
                dialog: BaseLDialog<*>, activity: SmartPetIslandActivity, view: View
            ) {
                dialog.dismiss()
                // After closing, registers the activity with the controller again.
                activity.controller?.register(activity)
            }

            fun onCompleteClick(
                tvComplete: TextView,
                activity: SmartPetIslandActivity,
                dialog: BaseLDialog<*>,
                listener: LotteryDialogListener,
                tvLottery: TextView,
                ivPreview: ImageView,
                clTop: ConstraintLayout,
                llAgain: LinearLayout,
                clLottery: ConstraintLayout,
                clLotteryNor: ConstraintLayout,
                view: View
            ) {
                // Compares the label text to choose the path. Once the second branch of the draw
                // has set the receive text, a tap only closes the dialog. Otherwise the tap starts
                // a draw.
                if (tvComplete.text.toString() == activity.getString(R.string.smart_lottery_receive)) {
                    dialog.dismiss()
                    return
                }
                listener.startLottery(
                    tvComplete, tvLottery, ivPreview, clTop, llAgain, clLottery, clLotteryNor
                )
            }
        }

    }

    private fun toggleIsland(view: View) {
        // Stores petId in the controller first, whether or not the feature is on.
        controller?.setPid(petId)
        if (controller?.isSmartOn() == true) {
            val disableStatus = isServiceRunning(this, SmartIslandService1::class.java.name)
            // If the service is already running it is stopped and then started, so each tap
            // restarts it. Otherwise it is only started.
            if (disableStatus) {
                SmartIslandService1.stopService(this)
            }
            SmartIslandService1.startService(this)
        } else {
            // When the controller reports the feature as off, or the controller is null, only a
            // short toast is shown.
            Toast.makeText(this, "请先开启灵动岛功能开关！", Toast.LENGTH_SHORT).show()
        }
    }


    private fun loadLotteryImageIds(): IntArray {
        val typedArray = resources.obtainTypedArray(R.array.lottery)
        // Entries in the array that are not resource references give -1.
        val imageResIds = IntArray(typedArray.length()) { index ->
            typedArray.getResourceId(index, -1)
        }
        // Recycled after the ids are copied out, since a TypedArray must not be used after
        // recycle.
        typedArray.recycle()
        return imageResIds
    }

    /**
     * 判断服务是否运行
     */
    private fun isServiceRunning(mContext: Context, serviceName: String): Boolean {
        val myManager = mContext.getSystemService(Service.ACTIVITY_SERVICE) as ActivityManager
        // Looks at no more than 40 running services and matches on the full class name. An empty
        // list gives false.
        val runningService = myManager.getRunningServices(40)
        return if (runningService.isEmpty()) false else runningService.any { serviceName == it.service.className }
    }

    private fun showNextFrame(imageView: ImageView, frames: List<Int>) {
        // Wraps past the end back to the first frame, so with 3 frames an index of 3 shows frame
        // 0.
        if (frameIndex >= frames.size) {
            frameIndex = 0
        }
        imageView.setImageResource(frames[frameIndex])
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    private fun refreshPetView() {
        petInfo?.also { info ->
            val drawable = getDrawable(info.petIcon)
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is used as its bounds.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvPetName.setCompoundDrawables(drawable, null, null, null)
            binding.tvPetName.text = info.petName
            Glide.with(this).load(info.petLargeIcon).into(binding.ivPet)
        }

    }
}
