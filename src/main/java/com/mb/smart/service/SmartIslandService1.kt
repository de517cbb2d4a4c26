/*
 * Runs a long-lived overlay window that shows a pet pendant and switches it between music, chat
 * notification, Bluetooth and long-press content by calling loadView with a numeric type.
 * onStartCommand builds the view once, loads the saved position through updateWindowSize and then
 * adds the window, while initMediaSession registers the broadcast receivers and media-session
 * listeners. Session callbacks, music broadcasts and onActiveSessionsChanged all lead into
 * updateMediaState, often after the 500 ms delay from requestRefresh. EventBus codes handled in
 * onSmartEvent resize the window, swap the pendant and drive playback. The shared flags
 * isShowAnim, isMusicPlaying and consumeTouch, together with musicBean, decide which view may
 * replace the current one, and onDestroy removes the window and undoes the registrations.
 */
package com.mb.smart.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Icon
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.ActionConstants
import app.ads.AppHelper
import app.ads.BusEvent
import app.ads.DensityUtils
import org.greenrobot.eventbus.EventBus as EventBus2
import app.ads.GestureController
import app.ads.OverlayPermissionUtil
import org.greenrobot.eventbus.Subscribe
import app.ads.WindowViewTracker
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.mb.router.PetCommon
import com.mb.smart.R
import com.mb.smart.bean.NotifyIMBean
import com.mb.smart.bean.NotifyMusicBean
import com.mb.smart.ext.getScreenType
import com.mb.smart.ext.isNotifyEnabled
import com.mb.smart.ext.loadView
import com.mb.smart.ext.getLocation
import com.mb.smart.ext.playNext
import com.mb.smart.ext.playOrPause
import com.mb.smart.ext.playPrevious
import com.mb.smart.ext.largeMusic
import com.mb.smart.ext.updatePendant
import com.mb.smart.notify.NotificationService
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class SmartIslandService1 : Service(), MediaSessionManager.OnActiveSessionsChangedListener {


    /**
     * Container inside floatingView that loadView fills with the current content; its padding and
     * touch listeners are set here, so it must be assigned before updateWindowSize or
     * addFloatWindow runs.
     */
    private lateinit var flController: FrameLayout

    /**
     * Last known track of the music app in use, filled either by event 8194 or by
     * updateMediaState; the playback events 131109 to 131111 read its packName to find the player.
     */
    private var musicBean: NotifyMusicBean? = null

    private val notifyReceiver = NotifyReceiver()
    private val musicActionReceiver = MusicActionReceiver()


    companion object {

        /**
         * 启动
         */
        @JvmStatic
        fun startService(context: Context) {
            // Exceptions from starting the service, such as the background-start restriction on
            // newer Android versions, are only printed, so callers never see a failure.
            try {
                context.startService(Intent(context, SmartIslandService1::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 停止
         */
        @JvmStatic
        fun stopService(context: Context) {
            try {
                context.stopService(Intent(context, SmartIslandService1::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var mediaSessionManager: MediaSessionManager? = null
    /**
     * Identifies the notification listener that MediaSessionManager requires as proof of access
     * when it lists active sessions.
     */
    private var componentName: ComponentName? = null
    /**
     * Controllers that received mediaCallback in registerReceivers, kept so that
     * unregisterReceivers can detach exactly those.
     */
    private val registeredControllers = mutableListOf<MediaControllerCompat>()

    /**
     * Saved window offset, reloaded from getLocation on every updateWindowSize call.
     */
    private var floatX = 0f
    private var floatY = 0f
    /**
     * Configured width and top padding from the same location info; zero means none was
     * configured.
     */
    private var configWidth: Int = 0
    private var configPaddingTop: Int = 0

    /**
     * Touch positions inside flController recorded by the touch listener; only the horizontal
     * difference is checked on release.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var moveX: Float = 0f
    private var moveY: Float = 0f

    /**
     * Expanded and collapsed widths are the same value, so every check against collapsedWidth also
     * matches expandedWidth.
     */
    private val collapsedWidth = DensityUtils.dp(160f)
    private val expandedWidth = collapsedWidth
    /**
     * Becomes true only through events 8194 or 131112; updateMediaState only ever resets it to
     * false.
     */
    private var isMusicPlaying = false
    /**
     * Returned by the touch listener; every EventBus event resets it to false first, and only
     * 131108 sets it back to true.
     */
    private var consumeTouch = false

    /**
     * Set while a transient view (notification, Bluetooth or long-press) is showing, so that music
     * updates do not replace it; cleared in the callback passed to AppHelper.withCallback.
     */
    private var isShowAnim = false
    private var bluetoothReceiver: BluetoothStateBroadcastReceive? = null

    override fun onCreate() {
        super.onCreate()

        // 注册 viewTracker
        viewTracker.handleCreate()


        // EventBus throws if the same subscriber is registered twice, and this check avoids that.
        if (!EventBus2.getDefault().isRegistered(this)) {
            // 注册 EventBus
            EventBus2.getDefault().register(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        viewTracker.handleDestroy()
        gestureController?.destroy()


        try {
            windowManager?.removeView(floatingView)
        } catch (e: IllegalArgumentException) {
            // 未获得悬浮窗权限时视图从未添加
            e.printStackTrace()
        }

        // 注销 EventBus
        EventBus2.getDefault().unregister(this)
        // This also cancels pending delayed refreshes, so updateMediaState cannot run after the
        // service is destroyed.
        unregisterReceivers()

        stopSelf()
    }

    /** 歌曲状态变更回调 */
    private val mediaCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat) {
            updateMediaState()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            updateMediaState()
        }

        // A ready session goes through the delayed refresh instead of calling updateMediaState
        // directly, so its state is read 500 ms later.
        override fun onSessionReady() {
            requestRefresh()
        }
    }

    private val viewTracker = WindowViewTracker()
    private var gestureController: GestureController? = null

    /**
     * Pet info read once when the service is constructed; event 8198 falls back to it when its
     * bundle is null.
     */
    private var petInfo = PetCommon.instance.getPetInfo()
    private var petId = 1
    private var orientation = 0

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A sticky restart or a second startService call returns early here, so the view,
        // receivers and listeners are created only once per service instance.
        if (::floatingView.isInitialized) {
            return START_STICKY
        }

        petId = petInfo?.petId ?: 1
        orientation = getScreenType()
        floatingView = LayoutInflater.from(this).inflate(R.layout.pet_float_window_small, null)
        initMediaSession()
        flController = floatingView.findViewById(R.id.fl_container)
        // This runs before windowManager and layoutParams exist, so it only loads the saved
        // position, configWidth and configPaddingTop and sets the container padding;
        // addFloatWindow then uses those loaded values.
        updateWindowSize(collapsedWidth)

        updatePendant(this@SmartIslandService1, floatingView, flController, petId)


        // Only onExpand does anything: it shows load type 4 when isNotifyEnabled(5) allows it, and
        // the other gestures are ignored.
        gestureController = GestureController(this)
        gestureController!!.setGestureListener(object : GestureController.GestureListener {
            override fun onExpand() {
                if (isNotifyEnabled(5)) {
                    loadView(
                        this@SmartIslandService1,
                        flController,
                        expandedWidth,
                        configWidth,
                        configPaddingTop,
                        4,
                        petId
                    )
                }
            }

            override fun onCollapse() {
            }

            override fun onSwipeLeft() {
            }

            override fun onSwipeRight() {
            }

            override fun onTap() {
            }
        })



        viewTracker.handleStart()


        windowManager = getSystemService(WindowManager::class.java)


        // 添加 floatingView
        addFloatWindow()
        // Shows the initial type 0 view once the window has been added.
        loadView(
            this@SmartIslandService1,
            flController,
            expandedWidth,
            configWidth,
            configPaddingTop,
            0,
            petId
        )

        return START_STICKY
    }

    /**
     * Creates the session manager and the listener component that updateMediaState and
     * findControllerByPackage query, then registers every receiver.
     */
    fun initMediaSession() {
        mediaSessionManager =
            getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        componentName = ComponentName(this, NotificationService::class.java)
        registerReceivers()
    }

    private fun updateMediaState() {

        try {
            // getActiveSessions needs componentName to be an enabled notification listener;
            // without that access it throws SecurityException, which the catch below swallows and
            // leaves the view unchanged.
            val activeSessions = mediaSessionManager?.getActiveSessions(componentName)
            // With no active sessions, the window collapses through event 131107 with Anim set to
            // true, and the type 0 view is shown.
            if (activeSessions.isNullOrEmpty()) {
                isMusicPlaying = false
                EventBus2.getDefault().post(BusEvent(131107).putBoolean("Anim", true))
                loadView(
                    this@SmartIslandService1,
                    flController,
                    expandedWidth,
                    configWidth,
                    configPaddingTop,
                    0,
                    petId
                )
            } else {

                // Every music app's session writes into the one shared musicBean, so when two
                // music apps are active, the last one in the list decides packName and isPlay.
                for (meta in activeSessions) {
                    val controller =
                        MediaControllerCompat(this, MediaSessionCompat.Token.fromToken(meta.sessionToken))
                    val pkgName = controller.packageName

                    LogUtils.dTag("way", " pkgName = $pkgName ")


                    if (AppHelper.isMusicApp(pkgName)) {

                        if (musicBean == null) {
                            musicBean = NotifyMusicBean("", null, "", "", "", 0L)
                        }
                        musicBean?.packName = pkgName

                        val playbackState = controller.playbackState
                        val isMusicState = playbackState?.state == PlaybackStateCompat.STATE_PLAYING
                        musicBean?.isPlay = isMusicState

                        LogUtils.dTag("way", " isMusicState = ${musicBean?.isPlay} ")

                        // Metadata is read and type 2 is shown only while isMusicPlaying is false
                        // and the player reports STATE_PLAYING; because this method never sets the
                        // flag to true, each call reloads the view until an event sets it.
                        if (!isMusicPlaying && isMusicState) {
                            val metadata = controller.metadata
                            if (metadata != null) {
                                val mediaDescription = metadata.description
                                if (mediaDescription != null) {
                                    val title = mediaDescription.title
                                    musicBean?.title = title.toString()
                                    musicBean?.icon = mediaDescription.iconBitmap?.let { Icon.createWithBitmap(it) }
                                    // Duration and the text fields are read with the framework
                                    // metadata keys; getLong gives 0 when no duration is present.
                                    musicBean?.duration =
                                        metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
                                    musicBean?.album =
                                        metadata.getString(MediaMetadata.METADATA_KEY_ALBUM)
                                    musicBean?.artist =
                                        metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
                                }
                            }

                            loadView(
                                this@SmartIslandService1,
                                flController,
                                expandedWidth,
                                configWidth,
                                configPaddingTop,
                                2,
                                petId,
                                null,
                                null,
                                musicBean
                            )
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var layoutParams: WindowManager.LayoutParams? = null
    private var windowManager: WindowManager? = null
    private lateinit var floatingView: View

    /**
     * 添加 floatingView
     */
    fun addFloatWindow() {
        // 添加悬浮窗的视图
        layoutParams = WindowManager.LayoutParams().apply {
            // Starts at expandedWidth plus configWidth; the next updateWindowSize call replaces it
            // with either configWidth or the requested width.
            width = expandedWidth + configWidth
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = floatX.toInt()
            y = floatY.toInt()

            gravity = Gravity.TOP

            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the window reach
            // the app underneath; LAYOUT_IN_SCREEN and the cutout mode let the window sit over the
            // status bar and notch area.
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            }
            format = PixelFormat.TRANSPARENT
        }
        // The tracker receives the view even when the permission check below fails.
        viewTracker.attach(floatingView)
        // Without overlay permission the view is never added and no touch listeners are set, which
        // is why onDestroy tolerates removeView failing.
        if (!OverlayPermissionUtil.hasOverlayPermission(this)) {
            ToastUtils.showShort("请先开启悬浮窗权限")
        } else {

            windowManager?.addView(floatingView, layoutParams)

            // 设置 flController 的长按和触摸事件监听器
            flController.setOnLongClickListener {
                // A long press needs isNotifyEnabled(6); it widens the window through event 8197,
                // shows type 5 and holds isShowAnim until the callback clears it, and returning
                // true marks the press consumed in every case.
                if (isNotifyEnabled(6)) {
                    isShowAnim = true
                    EventBus2.getDefault().post(BusEvent(8197))
                    loadView(
                        this@SmartIslandService1,
                        flController,
                        expandedWidth,
                        configWidth,
                        configPaddingTop,
                        5,
                        petId
                    )
                    AppHelper.withCallback {
                        isShowAnim = false
                    }
                }
                return@setOnLongClickListener true
            }
            flController.setOnTouchListener { _, event ->

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        moveX = event.x
                        moveY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {

                        moveX = event.x
                        moveY = event.y

                    }

                    MotionEvent.ACTION_UP -> {


                        // Example: down at x=100 and up at x=130 gives a travel of 30, which is
                        // over 20, so the music view is shown; up at x=115 gives 15 and nothing
                        // happens. Vertical travel is never checked.
                        if (abs(moveX - downX) > 20f) {

                            if (musicBean != null) {

                                if (!isShowAnim) {
                                    LogUtils.iTag("smart", "loadType = 2 ->")
                                    // Event 131107 without Anim collapses the window before the
                                    // type 2 view is loaded.
                                    EventBus2.getDefault().post(BusEvent(131107))
                                    largeMusic = false

                                    loadView(
                                        this@SmartIslandService1,
                                        flController,
                                        expandedWidth,
                                        configWidth,
                                        configPaddingTop,
                                        2,
                                        petId,
                                        null,
                                        null,
                                        musicBean
                                    )
                                }
                            }


                        }

                    }
                }
                // Returning false lets the view's own long-click handling still see the gesture;
                // once 131108 sets consumeTouch, the listener consumes touches and long presses no
                // longer fire.
                return@setOnTouchListener consumeTouch
            }
        }

    }


    /**
     * 注册各种收听器
     */
    fun registerReceivers() {


        // Local broadcasts of the two app-defined actions go to NotifyReceiver.
        val intentFilter = IntentFilter().apply {
            addAction(ActionConstants.Actions.firstAction)
            addAction(ActionConstants.Actions.secondAction)
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyReceiver, intentFilter)


        try {
            // Only sessions that are active right now get mediaCallback; sessions started later
            // reach updateMediaState through onActiveSessionsChanged but receive no callback.
            mediaSessionManager?.addOnActiveSessionsChangedListener(this, componentName)

            val activeSessions = mediaSessionManager?.getActiveSessions(componentName)
            if (!activeSessions.isNullOrEmpty()) {
                for (meta in activeSessions) {
                    val controller = MediaControllerCompat(this, MediaSessionCompat.Token.fromToken(meta.sessionToken))
                    controller.registerCallback(mediaCallback)
                    registeredControllers.add(controller)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 注册接收广播的IntentFilter
        val filter = IntentFilter().apply {
            // Legacy player broadcasts from several stock music apps; each one only triggers a
            // delayed refresh in MusicActionReceiver.
            addAction("com.android.music.metachanged")
            addAction("com.android.music.playstatechanged")

            addAction("com.android.mediacenter.metachanged")
            addAction("com.android.mediacenter.playstatechanged")

            addAction("com.oppo.music.service.meta_changed")
            addAction("com.oppo.music.service.playstate_changed")

            addAction("com.miui.player.metachanged")
            addAction("com.miui.player.queuechanged")

        }
        // 注册自定义广播接收器
        registerReceiver(musicActionReceiver, filter)


        if (bluetoothReceiver == null) {
            // 蓝牙状态广播
            bluetoothReceiver = BluetoothStateBroadcastReceive()
        }
        val intentFilter2 = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

            addAction("android.bluetooth.BluetoothAdapter.STATE_OFF")
            addAction("android.bluetooth.BluetoothAdapter.STATE_ON")

        }
        registerReceiver(bluetoothReceiver, intentFilter2)


    }


    /**
     * 取消广播的注册
     */
    fun unregisterReceivers() {

        // Cancels every pending refresh posted by requestRefresh.
        handler.removeCallbacksAndMessages(null)

        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyReceiver)
        musicActionReceiver?.let {
            unregisterReceiver(it)
        }

        // The callbacks are detached before the controllers are dropped, so the sessions stop
        // calling into this service.
        registeredControllers.forEach { it.unregisterCallback(mediaCallback) }
        registeredControllers.clear()

        try {
            mediaSessionManager?.removeOnActiveSessionsChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cleared after unregistering, so a later registerReceivers call creates a fresh receiver.
        bluetoothReceiver?.let {
            unregisterReceiver(it)
            bluetoothReceiver = null
        }

    }

    /**
     * 通过 packName 到匹配播放器
     */
    fun findControllerByPackage(packName: String?): MediaControllerCompat? {

        try {
            // Builds a controller for each active session and returns the first whose package
            // equals packName. A null packName matches nothing because package names are never
            // null, and any failure, including missing listener access, gives null.
            val activeSessions = mediaSessionManager?.getActiveSessions(componentName)
            if (!activeSessions.isNullOrEmpty()) {
                for (meta in activeSessions) {
                    val controller = MediaControllerCompat(this, MediaSessionCompat.Token.fromToken(meta.sessionToken))
                    if (packName.equals(controller.packageName)) {
                        return controller
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * 通知接收广播
     */
    inner class NotifyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.iTag(
                "way",
                "收到通知了 isShowAnim = $isShowAnim isMusicPlaying = $isMusicPlaying"
            )


            // 有音乐播放逻辑
            if (isMusicPlaying) {
                requestRefresh()
            } else {
                // A newer view that replaced the one shown now runs its own timer.
                val shown = flController.getChildAt(0)
                // The check inside the callback keeps a stale timer from resetting a view that a
                // later notification replaced; when music is playing, a delayed refresh is used
                // instead.
                AppHelper.withCallback {
                    if (flController.getChildAt(0) != shown) return@withCallback
                    EventBus2.getDefault().post(BusEvent(131107).putBoolean("Anim", true))
                    loadView(
                        this@SmartIslandService1,
                        flController,
                        expandedWidth,
                        configWidth,
                        configPaddingTop,
                        0,
                        petId
                    )
                }
            }


        }

    }

    /**
     * Each call posts its own run after 500 ms and earlier posts are not cancelled, so a burst of
     * broadcasts causes several refreshes.
     */
    private fun requestRefresh() {
        handler.postDelayed({
            updateMediaState()
        }, 500)

    }


    /**
     * 音乐广播
     */
    inner class MusicActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestRefresh()
        }
    }


    /**
     * Bound to the looper of the thread that constructs the service, which is the main thread, so
     * delayed refreshes run there.
     */
    private val handler = Handler()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmartEvent(event: BusEvent) {
        // Every event clears consumeTouch first; only 131108 sets it again.
        consumeTouch = false

        when (event.code) {

            // 8197 widens the window for the long-press view and guards that view with isShowAnim
            // until the callback fires.
            8197 -> {
                isShowAnim = true
                updateWindowSize(DensityUtils.dp(265f))

                AppHelper.withCallback {
                    isShowAnim = false
                }
            }

            8198 -> {
                // This local petId shadows the field: the bundle's PetId is used, else the pet
                // info read at construction, else 1.
                var petId = 1
                if (event.bundle != null) {
                    petId = event.bundle!!.getInt("PetId")
                } else {
                    val fastPet = petInfo
                    if (fastPet != null) {
                        petId = fastPet.petId
                    }
                }
                // 更换挂件
                this@SmartIslandService1.petId = petId
                updatePendant(this@SmartIslandService1, floatingView, flController, petId)

                // Swapping the pendant collapses the window and returns to the type 0 view.
                updateWindowSize(collapsedWidth)
                loadView(
                    this@SmartIslandService1,
                    flController,
                    expandedWidth,
                    configWidth,
                    configPaddingTop,
                    0,
                    petId
                )
            }


            8193 -> {

                // 消息通知
                val mNotifyBean = event.bundle?.getSerializable("NotifyIMBean") as NotifyIMBean
                LogUtils.dTag("way", "接收通知信息 $mNotifyBean")

                // Type 1 is loaded with the notification bean, then the window widens to 265 dp;
                // isShowAnim keeps music updates out until the callback clears it.
                isShowAnim = true
                loadView(
                    this@SmartIslandService1,
                    flController,
                    expandedWidth,
                    configWidth,
                    configPaddingTop,
                    1,
                    petId,
                    null,
                    mNotifyBean,
                    null
                )

                updateWindowSize(DensityUtils.dp(265f))

                AppHelper.withCallback {
                    isShowAnim = false
                }
            }

            8194 -> {
                // Replaces musicBean with the bean from the bus; it marks music as playing and
                // shows type 2 only when no transient view is showing.
                musicBean = event.bundle?.getSerializable("NotifyMusicBean") as NotifyMusicBean
                if (musicBean != null && !isShowAnim) {
                    isMusicPlaying = true
                    loadView(
                        this@SmartIslandService1,
                        flController,
                        expandedWidth,
                        configWidth,
                        configPaddingTop,
                        2,
                        petId,
                        null,
                        null,
                        musicBean
                    )
                }
            }

            8195 -> {
                // 蓝牙连接通知
                val mDeviceName = event.bundle?.getString("deviceName")

                // The Bluetooth view, type 3, receives the device name and is shown only when
                // isNotifyEnabled(4) allows it.
                if (isNotifyEnabled(4)) {
                    isShowAnim = true
                    loadView(
                        this@SmartIslandService1,
                        flController,
                        expandedWidth,
                        configWidth,
                        configPaddingTop,
                        3,
                        petId,
                        mDeviceName,
                        null,
                        null
                    )

                    AppHelper.withCallback {
                        isShowAnim = false
                    }
                }
            }

            131107 -> {
                var isAnim = false

                // Anim is true for the automatic collapses posted by updateMediaState and
                // NotifyReceiver; both branches give the container the collapsed width and a
                // height of 40 dp.
                if (event.bundle?.getBoolean("Anim") == true) {
                    isAnim = true
                } else {
                    consumeTouch = false
                }

                // 修改 flController 的尺寸
                val windowParams: ViewGroup.LayoutParams = flController.layoutParams
                windowParams.width = collapsedWidth

                if (isAnim) {
                    windowParams.height = DensityUtils.dp(40f)
                } else {
                    windowParams.height = DensityUtils.dp(40f)
                }

                // 更新悬浮窗的尺寸和位置
                updateWindowSize(collapsedWidth)

            }

            131108 -> {
                // 音乐展开
                consumeTouch = true
                // 265 dp is the same width used for the long-press and chat views; any value other
                // than collapsedWidth clears the top padding.
                updateWindowSize(DensityUtils.dp(265f))

            }

            131109 -> {
                // 上一首
                LogUtils.iTag("way", "11 name = ${musicBean?.packName}")

                // Looks up the live controller for the current package each time; when musicBean
                // is null, an empty name and a null controller are passed.
                playPrevious(this, musicBean?.packName ?: "", findControllerByPackage(musicBean?.packName))

            }

            131110 -> {
                // 下一首
                LogUtils.iTag("way", "name = ${musicBean?.packName}")
                playNext(this, musicBean?.packName ?: "", findControllerByPackage(musicBean?.packName))
            }

            131111 -> {
                // 播放 暂停
                LogUtils.iTag("way", " 23 name = ${musicBean?.packName}")

                playOrPause(this, musicBean, findControllerByPackage(musicBean?.packName))


            }


            131112 -> {

                // Performs the same switch to the music view as a horizontal swipe, but also sets
                // isMusicPlaying.
                if (musicBean != null) {

                    if (!isShowAnim) {
                        LogUtils.iTag("smart", "loadType = 2 ->")

                        isMusicPlaying = true
                        loadView(
                            this@SmartIslandService1,
                            flController,
                            expandedWidth,
                            configWidth,
                            configPaddingTop,
                            2,
                            petId,
                            null,
                            null,
                            musicBean
                        )
                    }
                }

            }


        }
    }


    /**
     * 更新悬浮窗的宽度
     */
    fun updateWindowSize(n: Int) {
        // Screen type 0 uses the saved offsets; any other value pins the window at 0,0.
        val orientation = getScreenType()

        // 根据需要设置悬浮窗的宽度
        val locationInfo = getLocation()
        floatX = locationInfo?.floatX ?: 0f
        floatY = locationInfo?.floatY ?: 0f
        configWidth = locationInfo?.width ?: 0
        configPaddingTop = locationInfo?.paddingTop ?: 0

        layoutParams?.let {
            // Example: with configWidth 300 and n equal to collapsedWidth, the width becomes 300
            // and the padding becomes configPaddingTop; with n = dp(265), or with configWidth 0,
            // the width is n and the padding is 0.
            if (n == collapsedWidth && configWidth != 0) {
                it.width = configWidth
            } else {
                it.width = n
            }
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.x = if (orientation == 0) {
                floatX.toInt()
            } else {
                0
            }
            it.y = if (orientation == 0) {
                floatY.toInt()
            } else {
                0
            }
        }

        try {
            // updateViewLayout throws IllegalArgumentException if the view was never added, for
            // example without overlay permission; the catch lets the padding update below still
            // run.
            windowManager?.updateViewLayout(floatingView, layoutParams)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }


        val paddingTop = if (n == collapsedWidth && configWidth != 0) {
            configPaddingTop
        } else {
            0
        }

        flController.setPadding(0, paddingTop, 0, 0)

    }

    /**
     * The system calls this when sessions start or stop; it rereads the state but does not
     * register mediaCallback on the new sessions.
     */
    override fun onActiveSessionsChanged(controllers: List<MediaController>?) {
        updateMediaState()
    }

    /**
     * The service is only started and never bound, so binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


}
