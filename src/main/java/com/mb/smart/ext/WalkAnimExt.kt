/*
 * Fills a floating animation window with one content view at a time: a walking pet, a compact or
 * large music player, a bluetooth notice, an IM notification, a charging notice or an app shortcut
 * grid. loadView empties the FrameLayout, stores the window width and extra height in top-level
 * vars that the loaders read for sizing, and picks a loader by a numeric load type. Each transient
 * view starts a 5000 ms timer whose block either posts an event while music is active, or posts an
 * event and calls loadView with type 0 to go back to the walking pet. The two music views share
 * play position, remaining time, one countdown and flags through top-level vars, and swap into
 * each other. The media key helpers send play/pause, previous and next to a player, by
 * AudioManager key events or a MediaControllerCompat.
 */
package com.mb.smart.ext

import android.content.Context
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.view.KeyEvent
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.mb.smart.R
import com.mb.smart.bean.NotifyIMBean
import com.mb.smart.bean.NotifyMusicBean
import com.mb.smart.view.SimpleMarqueeView
import com.mb.smart.view.SmartPetWalkView
import com.mb.smart.view.SmartRoundImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.ads.AppIconBean2
import app.ads.BusEvent
import app.ads.DensityUtils
import org.greenrobot.eventbus.EventBus as EventBus2
import app.ads.SmartAppHelper
import app.ads.drawable
import app.ads.inflate
import app.ads.launchApp
import app.ads.onClick
import app.ads.setAnimContentView
import app.ads.startTimer
import app.ads.timer

/**
 * Single countdown shared by both music views and resumeMusicTimer; each start cancels the
 * previous one first, so only one counts down at a time.
 */
var musicTimer: CountDownTimer? = null
/**
 * Elapsed playback in ms, written by the countdown callbacks and by the large view's chronometer
 * tick, and read to re-base the chronometer when the large view opens or playback resumes.
 */
var musicPosition = 0L
/**
 * Despite the name, this holds the remaining ms of the countdown after each tick, not the track
 * length; resumeMusicTimer, and loadMusicAnim when called from the large view, restart the
 * countdown from it.
 */
var musicDuration = 0L
/**
 * Play state shown by the large view's button; the next and previous buttons force it to true.
 */
var musicPlaying: Boolean = true
var musicProgress : Int = 0
/**
 * True while the large music view is up; loadView reads it to choose which music view to build,
 * and loadMusicAnim reads it to choose where its countdown starts.
 */
var largeMusic: Boolean = false
/**
 * Set by either music view and cleared only by pausing in the large view; while it is set, the
 * transient views post an event instead of returning to the walking pet.
 */
var musicActive: Boolean = false
/**
 * Extra pixels added to the 40dp height of the compact views, taken from loadView's height
 * argument.
 */
var extraHeight: Int = 0
/**
 * Width of the compact views, read by the loaders instead of their own width arguments.
 */
var animWindowWidth = 0


/**
 * Clears the container before dispatching, so a load type outside 0 to 5, or a disabled
 * isNotifyEnabled setting with no fallback, leaves the window empty.
 */
fun loadView(
    context: Context,
    frameLayout: FrameLayout,
    width: Int,
    newWidth: Int,
    height: Int,
    loadType: Int,
    petId: Int,
    blueDeviceName: String? = null,
    imBean: NotifyIMBean? = null,
    musicBean: NotifyMusicBean? = null
) {
    frameLayout.removeAllViews()
    // Must be set before any loader runs, because they read it. For example, newWidth 0 gives
    // dp2px(160), and any other value is used as is.
    animWindowWidth = if (newWidth == 0) {
        DensityUtils.dp2px(160f)
    } else {
        newWidth
    }
    extraHeight = height
    LogUtils.dTag("smart", "loadType = $loadType petId = $petId musicBean = $musicBean")
    when (loadType) {
        // app shortcuts
        5 -> {
            loadAppAnim(context, frameLayout, width, newWidth, height, petId)
        }

        // music
        2 -> {
            // Music prefers isNotifyEnabled(3); without it, the walking pet is shown if
            // isNotifyEnabled(2) holds, and otherwise nothing is shown.
            if (isNotifyEnabled(3)) {
                // While the large view is up, a new music notification rebuilds the large view
                // instead of shrinking it.
                if (!largeMusic) {
                    loadMusicAnim(context, frameLayout, width, musicBean, petId)
                } else {
                    loadLargeMusicAnim(context, frameLayout, width, musicBean, petId)
                }
            } else if (isNotifyEnabled(2)) {
                loadPetWalkAnim(context, frameLayout, width, petId)
            }
        }

        // bluetooth
        3 -> {
            loadBlueAnim(context, frameLayout, width, newWidth, height, blueDeviceName, petId)
        }

        // IM notification
        1 -> {
            if (isNotifyEnabled(1)) {
                loadImNotifyAnim(
                    context,
                    frameLayout,
                    width,
                    newWidth,
                    height,
                    imBean,
                    petId
                )
            } else if (isNotifyEnabled(2)) {
                loadPetWalkAnim(context, frameLayout, width, petId)
            }
        }

        // battery
        4 -> {
            loadBatteryView(context, frameLayout, width, newWidth, height, petId)
        }

        // default: walking pet
        0 -> {
            if (isNotifyEnabled(2)) {
                loadPetWalkAnim(context, frameLayout, width, petId)
            }
        }
    }

}

/**
 * Walking animation
 */
fun loadPetWalkAnim(context: Context, frameLayout: FrameLayout, width: Int, petId: Int) {
    // Changes the container's existing params in place. The height is 40dp plus extraHeight, e.g.
    // 120 px at 3x density plus 12 gives 132.
    val layoutParams = frameLayout.layoutParams
    layoutParams.width = animWindowWidth
    layoutParams.height = DensityUtils.dp2px(40f) + extraHeight
    val walkAnimView = inflate(context, R.layout.smart_pet_walk)
    // petId 2 picks the orange frame sets; every other id, including 1, uses the default cat
    // frames. The left and right arrays are picked by the same rule, so they always match.
    val firstWalkArray = when (petId) {
        1 -> {
            catLeftFrames
        }

        2 -> {
            catOrangeLeftFrames
        }

        else -> {
            catLeftFrames
        }
    }
    val lasWalkArray = when (petId) {
        1 -> {
            catRightFrames
        }

        2 -> {
            catOrangeRightFrames
        }

        else -> {
            catRightFrames
        }
    }

    frameLayout.setAnimContentView().addView(walkAnimView)
    val petWalkView = walkAnimView.findViewById<SmartPetWalkView>(R.id.smart_pet_walk)
    petWalkView.setWalkPetAnimArray(firstWalkArray, lasWalkArray)
    // The walk range leaves 63dp of the window unused, e.g. a 480 px window at 3x density gives
    // 480 − 189 = 291 px.
    petWalkView.setWalkWidth(animWindowWidth - DensityUtils.dp2px(63f))
    petWalkView.setWalkTotalMis(5000L)
    petWalkView.setWalkInterval(200L)
    petWalkView.startWalk()
}

// Apply background
fun updatePendant(
    context: Context,
    floatingWidowView: View,
    animWindowView: FrameLayout,
    pendantId: Int
) {
    // Screen type 0 gets the plain rounded frame; any other value gets the bottom variant.
    when (getScreenType()) {
        0 -> {
            animWindowView.background = R.drawable.shape_radius_frame.drawable
        }

        else -> {
            animWindowView.background = R.drawable.shape_radius_frame_btm.drawable
        }
    }
    val iv_cat_pendant = floatingWidowView.findViewById<ImageView>(R.id.iv_cat_pendant)
    // Ids 0 and 1 share the first pendant image and are turned 180°, while 2 and 3 stay upright.
    // An unknown id also shows the first image, but upright.
    if (pendantId == 0 || pendantId == 1) {
        iv_cat_pendant.rotation = 180f
    } else {
        iv_cat_pendant.rotation = 0f
    }
    val pendantIcon = when (pendantId) {
        0 -> R.mipmap.smart_ic_cat1_pendant
        1 -> R.mipmap.smart_ic_cat1_pendant
        2 -> R.mipmap.smart_ic_cat2_pendant
        3 -> R.mipmap.smart_ic_cat3_pendant
        else -> {
            R.mipmap.smart_ic_cat1_pendant
        }
    }
    Glide.with(context).asGif().load(pendantIcon).into(iv_cat_pendant)
}




/**
 * ble
 */
fun loadBlueAnim(
    context: Context,
    frameLayout: FrameLayout,
    windowWidth: Int,
    windowNewWidth: Int,
    windowHeight: Int,
    blueDeviceName: String?,
    petId: Int
) {
    val layoutParams = frameLayout.layoutParams
    layoutParams.width = animWindowWidth
    layoutParams.height = DensityUtils.dp2px(40f) + extraHeight
    val smartBlue = inflate(context, R.layout.smart_blue)
    frameLayout.setAnimContentView().addView(smartBlue)
    val tv_blue_name = smartBlue.findViewById<SimpleMarqueeView>(R.id.tv_blue_name)
    // A null or empty device name shows a fixed label instead.
    tv_blue_name.setText(if (blueDeviceName.isNullOrEmpty()) {
        "蓝牙已连接"
    } else {
        blueDeviceName
    })

    val iv_blue_icon = smartBlue.findViewById<ImageView>(R.id.iv_blue_icon)
    Glide.with(context).asGif().load(R.mipmap.smart_ic_blue_m_success).into(iv_blue_icon)
    val iv_blue_suc = smartBlue.findViewById<ImageView>(R.id.iv_blue_suc)
    Glide.with(context).asGif().load(R.mipmap.smart_ic_blue_success).into(iv_blue_suc)
    // When the 5000 ms timer block runs with music active, it only posts an event and leaves this
    // view in place. Otherwise it posts an event flagged with Anim and calls loadView type 0 with
    // the arguments captured here, so the walking pet gets the same width and extra height.
    timer(5000L, 1000L) {
        // A newer view that replaced this one runs its own timer.
        if (!smartBlue.isAttachedToWindow) return@timer
        if (musicActive) {
            EventBus2.getDefault().post(BusEvent(131112))
        } else {
            EventBus2.getDefault().post(BusEvent(131107).put("Anim", true))
            loadView(
                context,
                frameLayout,
                windowWidth,
                windowNewWidth,
                windowHeight,
                0,
                petId
            )
        }

    }

}

/**
 * 系统通知
 */
fun loadImNotifyAnim(
    context: Context,
    frameLayout: FrameLayout,
    windowWidth: Int,
    windowNewWidth: Int,
    windowHeight: Int,
    imBean: NotifyIMBean? = null,
    petId: Int
) {
    // A null bean returns after loadView has already cleared the container, so the window stays
    // empty.
    imBean ?: return
    val layoutParams = frameLayout.layoutParams
    // A fixed 265×70 dp size that ignores animWindowWidth and extraHeight.
    layoutParams.width = DensityUtils.dp2px(265f)
    layoutParams.height = DensityUtils.dp2px(70f)
    val smartIm = inflate(context, R.layout.smart_im_notify)
    val icon = imBean.icon?.loadDrawable(context)
    frameLayout.setAnimContentView().addView(smartIm)
    val tv = frameLayout.findViewById<ImageView>(R.id.iv_icon)
    Glide.with(context).load(icon).into(tv)

    val tv_title = frameLayout.findViewById<TextView>(R.id.tv_title)
    tv_title.text = imBean.title
    val text = frameLayout.findViewById<TextView>(R.id.text)
    text.text = imBean.msg
    // Same hand-back as the bluetooth view: an event while music is active, otherwise back to the
    // walking pet.
    timer(5000L, 1000L) {
        // A newer view that replaced this one runs its own timer.
        if (!smartIm.isAttachedToWindow) return@timer
        if (musicActive) {
            EventBus2.getDefault().post(BusEvent(131112))
        } else {
            EventBus2.getDefault().post(BusEvent(131107).put("Anim", true))
            loadView(
                context,
                frameLayout,
                windowWidth,
                windowNewWidth,
                windowHeight,
                0,
                petId
            )
        }
    }
}

/**
 * 音乐
 */
fun loadLargeMusicAnim(
    context: Context,
    frameLayout: FrameLayout,
    windowWidth: Int,
    bean: NotifyMusicBean? = null,
    petId: Int
) {
    // A null bean returns before any flag or view changes.
    bean ?: return
    // Both flags are set before the view is built. largeMusic goes back to false only in this
    // view's own timer block, after the compact view has been loaded.
    largeMusic = true
    musicActive = true
    val layoutParams = frameLayout.layoutParams
    layoutParams.width = DensityUtils.dp2px(265f)
    layoutParams.height = DensityUtils.dp2px(70f)
    val smartIm = inflate(context, R.layout.smart_music)
    val icon = bean.icon?.loadDrawable(context)

    frameLayout.setAnimContentView().addView(smartIm)
    val iv_music_icon = frameLayout.findViewById<SmartRoundImageView>(R.id.iv_music_icon)
    Glide.with(context).load(icon).into(iv_music_icon)
    val iv_music_border = frameLayout.findViewById<ImageView>(R.id.iv_music_border)
    Glide.with(context).asGif().load(R.mipmap.smart_ic_music_border).into(iv_music_border)
    val tv_art_name = frameLayout.findViewById<TextView>(R.id.tv_art_name)
    tv_art_name.text = bean.artist
    val tv_music_name = frameLayout.findViewById<TextView>(R.id.tv_music_name)
    tv_music_name.text = bean.title.toString()

    val progressBar = frameLayout.findViewById<ProgressBar>(R.id.progress_bar)
    // This local hides the top-level musicDuration, so inside the tick listener it is the full
    // track length. resumeMusicTimer still reads the top-level remaining time.
    val musicDuration = bean.duration ?: 0
    val chronometer = frameLayout.findViewById<Chronometer>(R.id.chronometer_position)
    chronometer.setCountDown(false)
    // Subtracting musicPosition makes the chronometer resume where playback stood, e.g. a position
    // of 30000 shows 00:30 at once.
    chronometer.setBase(SystemClock.elapsedRealtime() - musicPosition)
    chronometer.setOnChronometerTickListener { c ->
        val elapsedMillis = SystemClock.elapsedRealtime() - c.base
        // 更新类成员变量以保存当前播放进度
        musicPosition = elapsedMillis
        // The elapsed ms are formatted as a date showing only minutes and seconds, e.g. 95000 ms
        // shows 01:35.
        val date = Date(elapsedMillis)
        val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        c.text = sdf.format(date)
        // Percent of the track played, e.g. 30000 of 120000 ms gives 25. It is kept in a var so a
        // pause can set the bar back to it.
        musicProgress = ((musicPosition.toFloat() / musicDuration) * 100).toInt()
        progressBar.progress = musicProgress
    }
    chronometer.start()

    val tv_duration = frameLayout.findViewById<TextView>(R.id.tv_duration)
    tv_duration.text = SimpleDateFormat("mm:ss", Locale.CHINA).format(Date(bean.duration ?: 0))
    tv_music_name.text = bean.title.toString()
    // Next cancels the countdown without starting a new one, resets the chronometer to zero and
    // shows the pause icon. Its only other effect is the posted event.
    frameLayout.findViewById<ImageView>(R.id.iv_next).onClick {
        musicTimer?.cancel()
        musicPlaying = true
        chronometer.base = SystemClock.elapsedRealtime()
        frameLayout.findViewById<ImageView>(R.id.iv_play)
            .setImageResource(R.mipmap.smart_icon_music_suspend)
        EventBus2.getDefault().post(BusEvent(131110))
    }
    // Previous does the same as next but leaves the button icon unchanged.
    frameLayout.findViewById<ImageView>(R.id.iv_last).onClick {
        musicTimer?.cancel()
        musicPlaying = true
        chronometer.base = SystemClock.elapsedRealtime()
        EventBus2.getDefault().post(BusEvent(131109))
    }
    // Only an explicit isPlay of true counts as playing; null is treated as paused.
    musicPlaying = bean.isPlay == true
    val btnPlayPause = frameLayout.findViewById<ImageView>(R.id.iv_play)
    // Set initial state of button
    if (musicPlaying) {
        btnPlayPause.setImageResource(R.mipmap.smart_icon_music_suspend)
        // The countdown resumes from the stored remaining time; bean.duration is only used to turn
        // that time back into a position.
        resumeMusicTimer(bean.duration ?: 0L)
        chronometer.start()
    } else {
        musicTimer?.cancel()
        chronometer.stop()
        btnPlayPause.setImageResource(R.mipmap.smart_icon_music_play)
    }
    // Pausing clears musicActive, so the transient views then return to the walking pet. Resuming
    // re-bases the chronometer by musicPosition and restarts the countdown, but does not set
    // musicActive again.
    btnPlayPause.onClick {
        musicPlaying = !musicPlaying
        if (!musicPlaying) {
            musicActive = false
            musicTimer?.cancel()
            chronometer.stop()
            btnPlayPause.setImageResource(R.mipmap.smart_icon_music_play)
            progressBar.progress = musicProgress
        } else {
            chronometer.base = SystemClock.elapsedRealtime() - musicPosition
            chronometer.start()
            resumeMusicTimer(bean.duration ?: 0L)
            btnPlayPause.setImageResource(R.mipmap.smart_icon_music_suspend)
        }
        // Posted on both pause and resume.
        EventBus2.getDefault().post(BusEvent(131111))
    }
    timer(5000L, 1000L) {
        // The flag is cleared after loadMusicAnim runs, so the compact view continues the
        // countdown from the saved remaining time.
        EventBus2.getDefault().post(BusEvent(131107))
        frameLayout.removeAllViews()
        loadMusicAnim(context, frameLayout, windowWidth, bean, petId)
        largeMusic = false
    }
}


/**
 * Compact music view, sized like the walking pet. It marks music as active, restarts the shared
 * countdown, and swaps to the large view when tapped.
 */
fun loadMusicAnim(
    context: Context,
    frameLayout: FrameLayout,
    windowWidth: Int,
    bean: NotifyMusicBean? = null,
    petId: Int
) {
    bean ?: return
    musicActive = true
    val layoutParams = frameLayout.layoutParams
    layoutParams.width = animWindowWidth
    layoutParams.height = DensityUtils.dp2px(40f) + extraHeight
    val smartIm = inflate(context, R.layout.smart_music_small)
    val icon = bean.icon?.loadDrawable(context)
    frameLayout.setAnimContentView().addView(smartIm)
    val iv_music_icon = frameLayout.findViewById<SmartRoundImageView>(R.id.iv_music_icon)
    Glide.with(context).load(icon).into(iv_music_icon)
    val iv_music_border = frameLayout.findViewById<ImageView>(R.id.iv_music_border)
    Glide.with(context).asGif().load(R.mipmap.smart_ic_music_border).into(iv_music_border)
    val tv_music = frameLayout.findViewById<SimpleMarqueeView>(R.id.tv_music)
    tv_music.setText(bean.title.toString())
    val iv_music = frameLayout.findViewById<ImageView>(R.id.iv_music)
    Glide.with(context).asGif().load(R.mipmap.smart_ic_music).into(iv_music)
    // The listener stays on the container after another view replaces this one; the attachment
    // check makes it do nothing then.
    frameLayout.onClick {
        if (!smartIm.isAttachedToWindow) return@onClick
        EventBus2.getDefault().post(BusEvent(131108))
        frameLayout.removeAllViews()
        loadLargeMusicAnim(context, frameLayout, windowWidth, bean, petId)
    }
    // When called from the large view, largeMusic is still true, so the countdown continues from
    // the remaining ms, e.g. 150000 of a 180000 ms track. When called from loadView, it starts at
    // the full duration.
    val musicD = if (largeMusic) musicDuration else bean.duration ?: 0L
    musicTimer?.cancel()
    musicTimer = startTimer(musicD, 1000L) { remainingTime ->
        // Track the elapsed position and the remaining time
        musicPosition = (bean.duration ?: 0L) - remainingTime
        musicDuration = remainingTime
    }


}

/**
 * Restarts the shared countdown from the stored remaining ms. total is the full track length and
 * is only used to rebuild the position, e.g. total 180000 with 150000 remaining gives a position
 * of 30000.
 */
private fun resumeMusicTimer(total: Long) {
    musicTimer?.cancel()
    musicTimer = startTimer(musicDuration, 1000L) { remainingTime ->
        musicPosition = total - remainingTime
        musicDuration = remainingTime
    }
}

/**
 * Shows a fixed charging label and animation, then hands back like the other transient views. The
 * width and height arguments are only passed on to loadView.
 */
fun loadBatteryView(
    context: Context,
    frameLayout: FrameLayout,
    windowWidth: Int,
    windowNewWidth: Int,
    windowHeight: Int,
    petId: Int
) {
    val layoutParams = frameLayout.layoutParams
    layoutParams.width = animWindowWidth
    layoutParams.height = DensityUtils.dp2px(40f) + extraHeight
    val smartBattery = inflate(context, R.layout.smart_battery)
    frameLayout.setAnimContentView().addView(smartBattery)
    val tv_battery = smartBattery.findViewById<TextView>(R.id.tv_battery)
    tv_battery.text = "充电中"

    val iv_battery = smartBattery.findViewById<ImageView>(R.id.iv_battery)
    Glide.with(context).asGif().load(R.mipmap.smart_ic_battery).into(iv_battery)
    timer(5000L, 1000L) {
        // A newer view that replaced this one runs its own timer.
        if (!smartBattery.isAttachedToWindow) return@timer
        if (musicActive) {
            EventBus2.getDefault().post(BusEvent(131112))
        } else {
            EventBus2.getDefault().post(BusEvent(131107).put("Anim", true))
            loadView(
                context,
                frameLayout,
                windowWidth,
                windowNewWidth,
                windowHeight,
                0,
                petId
            )
        }

    }
}

/**
 * The package matched by isQqMusic gets the key through AudioManager, which sends it to the
 * system's current media session. Any other package goes through the controller, and a null
 * controller does nothing. A null bean means an empty package and not playing.
 */
fun playOrPause(context: Context, musicBean: NotifyMusicBean?, cb: MediaControllerCompat?) {
    val appName = musicBean?.packName ?: ""
    val qqMusic = isQqMusic(appName)
    if (qqMusic) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
    } else {
        val isPlay = musicBean?.isPlay == true
        if (cb != null) {
            LogUtils.iTag("smart", "playOrPause isPlay $isPlay" + " ->" + "pkgName:${cb.packageName}")
            // A key press is sent as a DOWN then an UP event. If the controller rejects either,
            // transport controls are used instead, picking pause or play from the bean's isPlay
            // flag.
            var event0 = cb.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            var event1 = cb.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            if (!event0 || !event1) {
                cb.transportControls?.let {
                    if (isPlay) {
                        it.pause()
                    } else {
                        it.play()
                    }
                }
            }
        }
    }
}

/**
 * Same routing as playOrPause, but for the previous-track key and using the given package name;
 * skipToPrevious is the fallback.
 */
fun playPrevious(context: Context, packageName: String, cb: MediaControllerCompat?) {
    val qqMusic = isQqMusic(packageName)
    if (qqMusic) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
    } else {
        if (cb != null) {
            LogUtils.iTag("previousMusic", "lastMusic->pkgName:${cb.packageName}")
            var event0 = cb.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
            var event1 = cb.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
            if (!event0 || !event1) {
                cb.transportControls?.let {
                    it.skipToPrevious()
                }
            }
        }
    }
}

/**
 * Same routing, but for the next-track key, with skipToNext as the fallback.
 */
fun playNext(context: Context, packageName: String, cb: MediaControllerCompat?) {
    val qqMusic = isQqMusic(packageName)
    if (qqMusic) {
        LogUtils.iTag("nexMusic", "使用audioManger key方式")
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
    } else {
        if (cb != null) {
            LogUtils.iTag("nexMusic", "nextMusic->pkgName:${cb.packageName}")
            var event0 = cb.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
            var event1 = cb.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
            if (!event0 || !event1) {
                cb.transportControls?.let {
                    it.skipToNext()
                }
            }
        }
    }
}


/**
 * App shortcut grid at a fixed 265×70 dp. Each cell shows the stored icon path when there is one,
 * otherwise the icon SmartAppHelper loads for the package, and tapping a cell launches that
 * package.
 */
fun loadAppAnim(
    context: Context,
    frameLayout: FrameLayout,
    windowWidth: Int,
    windowNewWidth: Int,
    windowHeight: Int,
    petId: Int
) {
    val layoutParams = frameLayout.layoutParams
    layoutParams.width = DensityUtils.dp2px(265f)
    layoutParams.height = DensityUtils.dp2px(70f)
    val floatingApps = getFloatingApps()
    // The column count follows the number of floating apps. A null or empty list or more than 7
    // apps uses 4 columns, so 5 apps give 5 columns and 9 give 4.
    var iconSize = floatingApps?.size ?: 4
    if (iconSize > 7 || iconSize == 0) {
        iconSize = 4
    }
    val smartApp = inflate(context, R.layout.smart_icon_app)
    frameLayout.setAnimContentView().addView(smartApp)
    val rv_apps = smartApp.findViewById<RecyclerView>(R.id.rv_apps)
    rv_apps.grid(iconSize).setup {
        addType<AppIconBean2>(R.layout.adapter_app_icon)
        onBind {
            val item = getModel<AppIconBean2>()
            var iv_app_icon = findView<SmartRoundImageView>(R.id.iv_app_icon)
            if (!item.iconPath.isNullOrEmpty()) {
                Glide.with(context).load(item.iconPath).into(iv_app_icon)
            } else {
                val icon = SmartAppHelper.loadAppIcon(item.packageName)
                Glide.with(context).load(icon).placeholder(R.mipmap.smart_ic_defatle).into(iv_app_icon)
            }
            iv_app_icon.onClick {
                launchApp(context, item.packageName)
            }
        }
    }.models = floatingApps
    // Same 5000 ms hand-back as the other transient views.
    timer(5000L, 1000L) {
        // A newer view that replaced this one runs its own timer.
        if (!smartApp.isAttachedToWindow) return@timer
        if (musicActive) {
            EventBus2.getDefault().post(BusEvent(131112))
        } else {
            EventBus2.getDefault().post(BusEvent(131107).put("Anim", true))
            loadView(
                context,
                frameLayout,
                windowWidth,
                windowNewWidth,
                windowHeight,
                0,
                petId
            )
        }
    }
}

/**
 * Exact, case-sensitive match against one fixed package name; the media helpers use it to choose
 * the AudioManager route.
 */
fun isQqMusic(appName: String): Boolean {
    return appName == "com.tencent.qqmusic"
}
