/*
 * Foreground service that keeps widgets refreshed while it runs. On creation it posts a
 * notification, enters the foreground and registers three receivers for Wi-Fi, Bluetooth and
 * battery changes. Each of these receivers just asks WidgetHelper to send an update broadcast.
 * Each start command walks the stored widget records and handles only those whose myWidgetId is in
 * a fixed set: it requests weather for the record's stored location, saves the result and redraws
 * that widget. onDestroy leaves the foreground and unregisters the same three receivers, so
 * registration and removal stay paired.
 */
package com.mb.whalewidget.widgets

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.dao.saveWeather
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.event.WhaleWeatherApiServer
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.WidgetHelper

class WidgetForegroundService : Service() {

    companion object {
        @JvmStatic
        fun startService(context: Context) {
            try {
                context.startForegroundService(
                    Intent(
                        context,
                        WidgetForegroundService::class.java
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Any network or Wi-Fi state intent triggers a widget update broadcast; the intent contents
     * are not read.
     */
    private val wifiBroad = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let { ctx ->
                intent?.let { ints ->
                    WidgetHelper.sendUpdateBroadcast(context)
                }
            }
        }
    }

    private val bluetooBroad = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let { ctx ->
                intent?.let { ints ->
                    WidgetHelper.sendUpdateBroadcast(context)
                }
            }
        }
    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once, giving
     * an update right after onCreate and then one on each battery change.
     */
    private val batteryBroad = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.let { ctx ->
                intent?.let { ints ->
                    WidgetHelper.sendUpdateBroadcast(context)
                }
            }
        }
    }

    private fun registerReceiver() {
        val wifiFilter = IntentFilter()
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        registerReceiver(wifiBroad, wifiFilter)

        val bluetoothFilter = IntentFilter()
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetooBroad, bluetoothFilter)

        val batteryFilter = IntentFilter()
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryBroad, batteryFilter)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * First cancels any notification posted under 10020, then creates the "WhaleWidget" channel,
     * whose id must match the builder's channel id below.
     */
    fun createNotification(): Notification {
        val notifyId = 10020
        NotificationUtils.cancel(notifyId)
        val manager =
            (Utils.getApp().getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel("WhaleWidget", "WwNotificationBar", importance)
        manager.createNotificationChannel(mChannel)
        val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //构建 PendingIntent 的时候，设置了 FLAG_IMMUTABLE或 FLAG_MUTABLE 其中一个，否则将抛出异常
            PendingIntent.FLAG_IMMUTABLE
        } else {
            // Before Android 12 no mutability flag is required, so the intent is only marked to
            // update an existing one.
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val contentIntent =
            PendingIntent.getActivity(
                this,
                101,
                // MainActivity is named by class: it is not in the build yet.
                Intent().setClassName(this, "com.mb.whalewidget.ui.activity.MainActivity"),
                flag
            )
        val mBuilder = NotificationCompat.Builder(Utils.getApp(), "WhaleWidget")
            .setContentIntent(contentIntent)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.icon_launcher
                )
            )
            .setSmallIcon(R.mipmap.icon_launcher)
            .setContentTitle(getAppString(R.string.app_widget_title).toString())
            .setContentText(getAppString(R.string.app_widget_content).toString())
            .setWhen(System.currentTimeMillis())
        return mBuilder.build()
    }

    /**
     * Must only run after registerReceiver; unregistering a receiver that is not registered
     * throws.
     */
    fun unregisterReceivers() {
        unregisterReceiver(wifiBroad)
        unregisterReceiver(bluetooBroad)
        unregisterReceiver(batteryBroad)
    }

    /**
     * The service enters the foreground under id 10001 before it registers the receivers; after
     * startForegroundService the system treats a late startForeground as an error.
     */
    override fun onCreate() {
        super.onCreate()
        //创建通知
        startForeground(10001, createNotification())
        registerReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // true also removes the notification.
        stopForeground(true)
        unregisterReceivers()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start runs its own pass over all stored records on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            getAppWidgets().forEach {
                if (it != null) {
                    // Only records whose myWidgetId is one of these eleven values get a weather
                    // refresh; all others are skipped.
                    if (it.myWidgetId == 6025
                        || it.myWidgetId == 6026
                        || it.myWidgetId == 6040
                        || it.myWidgetId == 6041
                        || it.myWidgetId == 33001
                        || it.myWidgetId == 33003
                        || it.myWidgetId == 33005
                        || it.myWidgetId == 10039
                        || it.myWidgetId == 10041
                        || it.myWidgetId == 2045
                        || it.myWidgetId == 6043
                    ) {
                        val weather = getWeatherById(it.myWidgetId)
                        // The stored weather's location fills the request; with no stored record
                        // or no adcode, adcode, lng and lat are all sent as 0.
                        val params = if (weather?.adcode != null) {
                            mapOf(
                                "adcode" to (weather.adcode.adcode),
                                "lng" to (weather.adcode.lng),
                                "lat" to (weather.adcode.lat)
                            )
                        } else {
                            mapOf(
                                "adcode" to (0),
                                "lng" to (0),
                                "lat" to (0)
                            )
                        }
                        // The request chain is built on the main dispatcher; this pass waits for
                        // the block to return before the next record.
                        withContext(Dispatchers.Main) {
                            WhaleWeatherApiServer.weather(params)
                                .onStart {
                                }
                                .onSuccess { success ->
                                    val data = success?.data
                                    // The new bean keeps the stored id and location and swaps in
                                    // the fresh data; with no stored record nothing is saved.
                                    if (data != null) {
                                        if (weather != null)
                                            saveWeather(
                                                WeatherWidgetBean(
                                                    weather.id,
                                                    weather.adcode,
                                                    data
                                                )
                                            )
                                    }
                                    // The widget is redrawn on every success, even when data is
                                    // null or nothing was saved; errors leave it untouched.
                                    WidgetHelper.updateWidgetLayout(
                                        this@WidgetForegroundService, it.insertWidgetId,
                                        it.myWidgetId, it.appWidgetId, it.itemType, it.layout
                                    )
                                }
                                .onError {
                                }
                        }
                    }
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed and call this
        // again with a null intent, which is never read here.
        return START_STICKY
    }

}
