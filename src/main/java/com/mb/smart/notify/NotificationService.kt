/*
 * Listens to posted and removed status-bar notifications and to legacy RemoteController media
 * callbacks, and republishes what it finds as EventBus BusEvent posts. Every posted or removed
 * notification first triggers a local broadcast. Posted notifications from packages in
 * getNotifyApps() become NotifyIMBean events with code 8193. Packages passing isMusicApp() are
 * read through their media session token and become NotifyMusicBean events with code 8194. The
 * RemoteController registered in onCreate adds metadata events (also code 8194) and play-state
 * events (code 131112), using currentPackageName, which only the notification path sets.
 */
package com.mb.smart.notify

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.RemoteControlClient
import android.media.RemoteController
import android.media.session.MediaSession
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.LogUtils
import com.mb.smart.bean.NotifyIMBean
import com.mb.smart.bean.NotifyMusicBean
import com.mb.smart.ext.getNotifyApps

import app.ads.ActionConstants
import app.ads.BusEvent
import org.greenrobot.eventbus.EventBus as EventBus2
import app.ads.isMusicApp

class NotificationService : NotificationListenerService(), RemoteController.OnClientUpdateListener {

    override fun onCreate() {
        super.onCreate()
        // Runs once per service creation; onDestroy unregisters the same controller from
        // AudioManager.
        registerRemoteController2()
    }

    override fun onDestroy() {
        // A null controller means registerRemoteController2 never ran, so there is nothing to
        // unregister.
        remoteController?.let {
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.unregisterRemoteController(it)
        }
        super.onDestroy()
        EventBus2.getDefault().unregister(this)
    }

    private var remoteController: RemoteController? = null

    fun registerRemoteController2() {
        // The field is assigned before registration, so it stays non-null even when registration
        // fails or throws.
        remoteController = RemoteController(this, this)
        var registered = false
        try {
            val audioManager =
                getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // A false result, or a caught NullPointerException, leaves registered false, so the
            // configuration below is skipped.
            registered = audioManager!!.registerRemoteController(remoteController)
        } catch (ex: NullPointerException) {
            // 注册失败时保持未注册状态
        }
        if (registered) {
            try {
                // Asks for artwork of at most 100 by 100 pixels; an IllegalArgumentException from
                // either setter is only printed.
                remoteController?.setArtworkConfiguration(100, 100);
                remoteController?.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    override fun onClientChange(clearing: Boolean) {
    }

    override fun onClientPlaybackStateUpdate(state: Int) {
    }

    override fun onClientTransportControlUpdate(transportControlFlags: Int) {
    }

    /**
     * Starts empty, so metadata arriving before any music-app notification is tagged with an empty
     * package name.
     */
    private var currentPackageName = ""
    override fun onClientMetadataUpdate(metadataEditor: RemoteController.MetadataEditor?) {
        // Each key falls back to the given default when the editor lacks it; a null editor makes
        // all four values null.
        val artist = metadataEditor?.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "null")
        val album = metadataEditor?.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "null")
        val title = metadataEditor?.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "null")
        val duration = metadataEditor?.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1)

        // Decoded on every update and passed as the fallback, so the event carries this cover
        // whenever the player supplies no artwork.
        val defaultCover =
            BitmapFactory.decodeResource(resources, android.R.drawable.ic_menu_compass)
        val bitmap =
            metadataEditor?.getBitmap(RemoteController.MetadataEditor.BITMAP_KEY_ARTWORK, defaultCover)
        LogUtils.dTag("way",
            "onClientMetadataUpdate defaultCover = " + defaultCover + " bitmap = " + bitmap,
            "packName = "+currentPackageName+" artist = " + artist + " album = " + album + " title = " + title + " duration = " + duration + " "
        )

        // Uses the same event code and key as the music branch of onNotificationPosted, so
        // subscribers receive both sources as one kind of NotifyMusicBean.
        EventBus2.getDefault().post(
            BusEvent(8194)
                .putValue(
                    "NotifyMusicBean",
                    NotifyMusicBean(
                        currentPackageName,
                        Icon.createWithBitmap(bitmap), title, artist, album, duration
                    )
                )
        )
    }


    override fun onClientPlaybackStateUpdate(
        state: Int, stateChangeTimeMs: Long,
        currentPosMs: Long, speed: Float
    ) {

        // Only PLAYSTATE_PLAYING counts as playing; paused, buffering, stopped and every other
        // state post false.
        val isPlay = state == RemoteControlClient.PLAYSTATE_PLAYING
        LogUtils.iTag("way", "isPlay = $isPlay",
            "onClientPlaybackStateUpdate = $state  stateChangeTimeMs = $stateChangeTimeMs currentPosMs = $currentPosMs speed = $speed")
        EventBus2.getDefault().post(
            BusEvent(131112).putBoolean(
                "Start",
                isPlay
            )
        )
    }

    @SuppressLint("NewApi")
    override fun onNotificationPosted(sbn: StatusBarNotification?) {

        // Sent for every notification before any filtering, so receivers hear of a post even when
        // no bus event follows.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ActionConstants.Actions.notification.postedAction()))
        val notification =
            sbn?.notification

        val mBundle = notification?.extras
        // A null sbn or notification ends handling here, after the broadcast above.
        if(sbn?.notification!=null) {
            if (mBundle != null) {
                // Prints every extra key and value to stdout.
                for (key in mBundle.keySet()) {
                    val obj = mBundle.get(key)
                    val str = "$key-----$obj"
                    println(str)
                }
                //获取应用信息
                val appInfo = mBundle["android.appInfo"] as ApplicationInfo?
                val icon = mBundle[Notification.EXTRA_LARGE_ICON]
                val mediaSession = mBundle[Notification.EXTRA_MEDIA_SESSION] as MediaSession.Token?
                //获取通知的title和文本
                val title = mBundle.getCharSequence(Notification.EXTRA_TITLE)?.toString()
                val text = mBundle.getCharSequence(Notification.EXTRA_TEXT)
                val subText = mBundle.getString(Notification.EXTRA_SUB_TEXT)
                val packageName = appInfo?.packageName ?: ""


                //圈出指定应用
                val appInfo2 = getNotifyApps()?.firstOrNull { it2 -> it2 == packageName }
                LogUtils.dTag("way", "title = $title text = $text packageName = $packageName -> appInfo = $appInfo2")
                // A package in the notify list is never treated as a music app, even if
                // isMusicApp() would accept it.
                if (appInfo2?.isNotEmpty() == true) {
                    LogUtils.dTag("way", "发送通知  icon = $icon =》 ${icon is Bitmap} ==> ${icon is Icon}")
                    if(icon!=null) {
                        // A Bitmap icon is posted only on API 28 and up and dropped below it,
                        // while an Icon is posted on any version.
                        if (icon is Bitmap) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                                val iconR = Icon.createWithBitmap(icon)
                                EventBus2.getDefault().post(
                                    BusEvent(8193).putValue(
                                        "NotifyIMBean",
                                        NotifyIMBean(iconR, title, text)
                                    )
                                )
                            }
                        } else {
                            if(icon is Icon)
                                EventBus2.getDefault().post(
                                    BusEvent(8193).putValue(
                                        "NotifyIMBean",
                                        NotifyIMBean(icon, title, text)
                                    )
                                )
                        }
                    }
                }else if(packageName.isMusicApp()){

                    //接受到通知，去获取媒体播放信息
                    currentPackageName = packageName
                    // No event is posted for a music notification that carries no media session
                    // token.
                    mediaSession?.apply {
                        // Wraps the framework token in a compat controller to read the player's
                        // session state and metadata.
                        val mediaController = MediaControllerCompat(
                            this@NotificationService,
                            MediaSessionCompat.Token.fromToken(this)
                        )
                        val position = mediaController.playbackState?.getPosition()

                        val mediaMetadataCompat = mediaController.metadata
                        // Only this duration from the session reaches the event; the track fields
                        // come from the notification's title, text and sub-text, placed where
                        // onClientMetadataUpdate passes title, artist and album.
                        val totalDuration = mediaMetadataCompat?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

                        // These are read from the controller's extras, not its metadata, and
                        // default to "" when absent.
                        val trackName = mediaController.extras?.getString(android.media.MediaMetadata.METADATA_KEY_TITLE) ?: ""
                        val artistName = mediaController.extras?.getString(android.media.MediaMetadata.METADATA_KEY_ARTIST) ?: ""
                        val albumArtistName = mediaController.extras?.getString(android.media.MediaMetadata.METADATA_KEY_ALBUM_ARTIST) ?: ""
                        val albumName = mediaController.extras?.getString(android.media.MediaMetadata.METADATA_KEY_ALBUM) ?: ""
                        LogUtils.iTag("way"," trackName = $trackName artistName = $artistName albumArtistName = $albumArtistName albumName = $albumName")


                        val position1 = position?.toLong()
                        val totalDuration1 = totalDuration?.toLong()

                        if(icon!=null) {
                            // The API split is the reverse of the IM branch: on API 28 and up only
                            // a Bitmap icon is posted, below it only an Icon, and other
                            // combinations post nothing.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                                if(icon is Bitmap) {
                                    val iconR = Icon.createWithBitmap(icon)
                                    EventBus2.getDefault().post(
                                        BusEvent(8194).putValue(
                                            "NotifyMusicBean",
                                            NotifyMusicBean(appInfo?.packageName, iconR, title, text?.toString(), subText, totalDuration1)
                                        )
                                    )
                                }
                            }else{
                                if(icon is Icon)
                                    EventBus2.getDefault().post(
                                        BusEvent(8194).putValue(
                                            "NotifyMusicBean",
                                            NotifyMusicBean(appInfo?.packageName, icon, title, text?.toString(), subText, totalDuration1)
                                        )
                                    )
                            }
                        }
                    }

                }
            }
        }
    }

    // 当通知删除时发送广播
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        // Removal is announced only by the local broadcast; no bus event is posted.
        super.onNotificationRemoved(sbn)
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ActionConstants.Actions.notification.removedAction()))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        println("服务被启动了")
        // Returns whatever restart mode the superclass chooses.
        return super.onStartCommand(intent, flags, startId)
    }
}
