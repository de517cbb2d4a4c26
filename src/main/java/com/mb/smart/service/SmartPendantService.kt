/*
 * Shows a pet image in a draggable system overlay window and keeps it in step with EventBus
 * events. onStartCommand inflates the layout, reads the pet type from the island controller and
 * calls addFloatingView, which sets the window parameters and calls updateFloatLayout before
 * adding the view. updateFloatLayout sizes the image, loads a GIF and installs the touch handler;
 * for every type except 1 it also schedules cycleTask on the main Handler, which swaps between two
 * start frames every 5 seconds. handleTouch moves the window by rewriting layoutParams x/y, and a
 * release within the touch slop opens SmartPetInfoActivity. Bus codes 4115 and 4116 rescale or
 * switch the pet, and onDestroy stops the cycle, removes the window and unregisters from the bus.
 */
package com.mb.smart.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.PointF
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import app.ads.BusEvent
import app.ads.DensityUtils
import org.greenrobot.eventbus.EventBus as EventBus2
import app.ads.IslandController
import org.greenrobot.eventbus.Subscribe
import app.ads.WindowViewTracker
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.mb.router.PetCommon
import com.mb.smart.R
import com.mb.smart.ext.cat2StartIcons
import com.mb.smart.ext.cat3StartIcons
import com.mb.smart.ui.SmartPetInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class SmartPendantService : Service() {
    /**
     * Raw screen coordinates of the last ACTION_DOWN; handleTouch measures both the drag offset
     * and the tap-versus-drag distance from these.
     */
    private var downRawX = 0F
    private var downRawY = 0F
    private var deltaX = 0F
    private var deltaY = 0F
    private var upRawX = 0F
    private var upRawY = 0F
    /**
     * Window position captured at ACTION_DOWN, so each MOVE sets an absolute position from the
     * start instead of adding up small deltas.
     */
    private var startLayoutX = 0
    private var startLayoutY = 0
    /**
     * Taken from the container's current size in updateFloatLayout; before the first layout pass
     * both are 0.
     */
    private var floatWidth = 0
    private var floatHeight = 0
    private lateinit var ivPreview: ImageView

    /**
     * Scope of the running countDown coroutine, kept so the end callback and onDestroy can cancel
     * it.
     */
    private var countDownJob: CoroutineScope? = null
    /**
     * True when the finger moved beyond the touch slop, i.e. a drag; the false case is treated as
     * a tap.
     */
    private var canClick = false
    private var touchSlop = 0

    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private lateinit var floatingWidowSmartPendant: View
    private val windowHelper = WindowViewTracker()
    private var petConfig: IslandController? = PetCommon.instance.islandController
    /**
     * Selects the image set: 1 shows one GIF with no cycling, 2 uses cat2StartIcons, and any other
     * value uses cat3StartIcons.
     */
    private var petType = 1
    private var anchorPoint = PointF(0F, 0F)

    /**
     * petId is the type passed in by updateFloatLayout. Returning true for every event keeps MOVE
     * and UP coming to this view after DOWN.
     */
    private fun handleTouch(petId: Int,v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startLayoutX = layoutParams?.x ?: 0
                startLayoutY = layoutParams?.y ?: 0
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: down at (100,200), now at (130,190), window start (0,50) gives new
                // position (30,40).
                deltaX = event.rawX - downRawX
                deltaY = event.rawY - downRawY
                layoutParams?.let {
                    it.x = startLayoutX + deltaX.toInt()
                    it.y = startLayoutY + deltaY.toInt()
                }
                try {
                    // updateViewLayout throws IllegalArgumentException if the view is not attached
                    // to the window manager; it is logged and the drag continues.
                    windowManager?.updateViewLayout(floatingWidowSmartPendant, layoutParams)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }

            MotionEvent.ACTION_UP -> {
                upRawX = event.rawX
                upRawY = event.rawY
                // With a slop of 8 px, moving 5 px across and 3 px down leaves canClick false, so
                // the release counts as a tap.
                canClick = abs(upRawX - downRawX) > touchSlop || abs(upRawY - downRawY) > touchSlop
                if (!canClick) {
                    val intent = Intent(this, SmartPetInfoActivity::class.java)
                    // NEW_TASK is needed because a Service context has no activity task to launch
                    // into.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                    intent.putExtra("to_Type", 1)
                    intent.putExtra("PET_ID", petId)
                    startActivity(intent)
                }
            }
        }
        floatingWidowSmartPendant.invalidate()
        return true
    }

    /**
     * Frame index into the start icon list, kept within 0..1 by cycleTask and startCountDown.
     */
    private var catIndex = 0
    /**
     * Makes a non-zero frame load only once per pass, since loadFrame reloads it only while this
     * is 0.
     */
    private var firstPassCount = 0
    private val handler = Handler()
    /**
     * Index 0 resets firstPassCount and loads the first frame; any other index loads its frame
     * only if firstPassCount is still 0. The icon lists need at least two entries.
     */
    private fun loadFrame(i: Int) {
        if (i == 0) {
            firstPassCount = 0
            Glide.with(Utils.getApp()).asGif()
                .load(if (petType == 2) cat2StartIcons[i] else cat3StartIcons[i])
                .into(ivPreview)
            // When called from cycleTask, this post is cleared by the removeCallbacks that
            // follows, leaving a single pending run.
            handler.postDelayed(cycleTask, 5000)
        } else {
            if (firstPassCount == 0) {
                Glide.with(Utils.getApp()).asGif()
                    .load(if (petType == 2) cat2StartIcons[i] else cat3StartIcons[i])
                    .into(ivPreview)
                firstPassCount++
            }
        }
    }

    /**
     * Trace: catIndex 0 loads frame 0 and becomes 1; five seconds later frame 1 loads and catIndex
     * becomes 2; the next run resets it to 0, so two frames alternate.
     */
    private val cycleTask = object : Runnable {
        override fun run() {
            // 重置索引，保持循环加载图片的状态
            if (catIndex > 1) {
                catIndex = 0
            }

            // 加载图片
            loadFrame(catIndex)

            // 增加索引并调度下一次执行
            catIndex++
            handler.removeCallbacks(this)
            // Removing before posting keeps at most one pending run, even after loadFrame(0) has
            // posted its own.
            handler.postDelayed(this, 5000) // 每5秒执行一次
        }
    }

    private fun addFloatingView() {
        // The window is sized to its content at offset (0,0) under top gravity. It is not
        // focusable, so key input stays with the app beneath, and not touch-modal, so touches
        // outside it pass through.
        layoutParams = WindowManager.LayoutParams().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            x = 0
            y = 0
            gravity = Gravity.TOP
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, lets the window extend into the display cutout area.
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            }
            format = PixelFormat.TRANSPARENT
        }

        // Runs before addView, so the image is sized and has its touch listener when the window
        // first appears.
        updateFloatLayout(true, petType, 2f)
        windowHelper.attach(floatingWidowSmartPendant)
        windowManager?.addView(floatingWidowSmartPendant, layoutParams)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateFloatLayout(notification: Boolean, type: Int, float: Float) {
        val res = when (type) {
            1 -> {
                R.mipmap.icon_smart_cat1_start1
            }

            2 -> {
                R.mipmap.icon_smart_cat2_start1
            }

            else -> {
                // Any type other than 1 or 2 starts with this still image; for such types
                // cycleTask then switches to cat3StartIcons.
                R.mipmap.icon_smart_cat3_start2
            }
        }

        ivPreview = floatingWidowSmartPendant.findViewById(R.id.iv_float_pet)
        floatingWidowSmartPendant.scaleX = float / 2 // 更新容器的缩放比例
        floatingWidowSmartPendant.scaleY = float / 2
        // scaleX/scaleY do not change getWidth/getHeight, so these are the unscaled layout size.
        floatWidth = floatingWidowSmartPendant.width
        floatHeight = floatingWidowSmartPendant.height

        val oneTimeImageParams: ViewGroup.LayoutParams = ivPreview.layoutParams
        oneTimeImageParams.width = if (notification) {
            DensityUtils.dp2px(160F)
        } else {
            floatWidth
        }
        oneTimeImageParams.height = if (notification) {
            DensityUtils.dp2px(100F)
        } else {
            floatHeight
        }
        ivPreview.layoutParams = oneTimeImageParams

        // Type 1 stops any cycling; other types restart the 5-second cycle from whatever catIndex
        // currently holds.
        if (type == 1) {
            Glide.with(Utils.getApp()).asGif().load(res).into(ivPreview)
            handler.removeCallbacks(cycleTask)
        } else {
            Glide.with(Utils.getApp()).asGif().load(res).into(ivPreview)
            handler.removeCallbacks(cycleTask)
            handler.postDelayed(cycleTask, 5000)
        }
        // Replaces any earlier listener, so a tap always opens info for the current type.
        ivPreview.setOnTouchListener { v, event -> handleTouch(type, v, event) }
    }

    override fun onCreate() {
        super.onCreate()
        windowHelper.handleCreate()
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
        handler.removeCallbacks(cycleTask)
        windowHelper.handleDestroy()
        windowManager?.removeView(floatingWidowSmartPendant)
        EventBus2.getDefault().unregister(this)
        stopSelf()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        floatingWidowSmartPendant = LayoutInflater.from(this)
            .inflate(R.layout.pet_smart_pendant_window, null)
        anchorPoint = petConfig?.getPointF() ?: PointF(0f, 0f)
        petType = petConfig?.getPid() ?: 1
        windowHelper.handleStart()
        windowManager = getSystemService(WindowManager::class.java)
        // Slop in pixels, compared with finger travel on ACTION_UP.
        touchSlop = ViewConfiguration.get(this).scaledTouchSlop
        addFloatingView()
        return START_STICKY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloatEvent(event: BusEvent) {
        when (event.code) {
            4115 -> {
                // Example: scale 3, width 300, height 200 makes the view scale 1.5 and the window
                // 300x200 px. The image takes the container's current size.
                val xh = event.extras?.getFloat("scale", 2F) ?: 2F
                val width = event.extras?.getFloat("width", 160F) ?: 160F
                val height = event.extras?.getFloat("height", 100F) ?: 100F
                updateFloatLayout(false, petType, xh)

                layoutParams?.let {
                    it.width = width.toInt()
                    it.height = height.toInt()
                }
                try {
                    windowManager?.updateViewLayout(floatingWidowSmartPendant, layoutParams)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }

            4116 -> {
                // Bundle.getInt returns 0 for a missing key, so 1 is used only when extras itself
                // is null.
                petType = event.extras?.getInt("mPetId") ?: 1
                // Restarts the frame cycle from the first image of the new pet.
                catIndex = 0

                updateFloatLayout(true, petType, 2F)

                layoutParams?.let {
                    // WRAP_CONTENT restores the natural size after a 4115 resize.
                    it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                try {
                    windowManager?.updateViewLayout(floatingWidowSmartPendant, layoutParams)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 自定义的倒计时函数
    @SuppressLint("CheckResult")
    private fun startCountDown(view: ImageView, list: List<Int>) {
        // Each countdown emits 5 down to 0. The first tick loads the current frame if
        // firstPassCount is 0. At 0 the index advances modulo 2, the frame loads, and a new
        // countdown begins, so the two images in list alternate.
        LogUtils.iTag("SmartService", "startCountDown 开始加载数据")
        countDown(
            5,
            start = {
                countDownJob = it
            },
            end = {
                countDownJob?.cancel()
            },
            next = {
                if (it == 0) {
                    catIndex++
                    if (catIndex > 1) {
                        catIndex = 0
                    }
                    firstPassCount = 0
                    Glide.with(Utils.getApp()).asGif().load(list[catIndex]).into(view)
                    startCountDown(view, list)
                } else {
                    if (firstPassCount == 0) {
                        Glide.with(Utils.getApp()).asGif().load(list[catIndex]).into(view)
                        firstPassCount++
                    }
                }
                LogUtils.iTag("SmartService", "isFirst = " + firstPassCount + " ---》next " + it)
            })
    }

    /**
     * Emits time down to 0, each value after a one-second delay, so time+1 values in all; with 5,
     * the 0 arrives after about 6 seconds. It runs in windowHelper's lifecycleScope, so it is
     * cancelled when that lifecycle is destroyed.
     */
    private fun countDown(
        time: Int = 60,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit,
    ) {
        windowHelper.lifecycleScope.launch {
            flow {
                for (i in time downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.onStart {
                // Hands the launching coroutine's scope to the caller so it can be cancelled
                // later.
                start(this@launch)
                LogUtils.iTag("SmartService", "---》开始")
            }.onCompletion {
                // onCompletion runs after a normal finish, a cancellation or an error.
                end()
                LogUtils.dTag("SmartService", "停止---》")
            }.catch { e ->
                LogUtils.dTag("Time", e.message ?: "Unkown Error")
            }.collect { next.invoke(it) }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The service is only started, never bound, so no binder is returned.
        return null
    }

    companion object {
        @JvmStatic
        fun startService(context: Context) {
            // Any exception from starting is printed and swallowed, so callers never see a
            // failure.
            try {
                context.startService(Intent(context, SmartPendantService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun stopService(context: Context) {
            try {
                // Failures are printed and swallowed in the same way as in startService.
                context.stopService(Intent(context, SmartPendantService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
