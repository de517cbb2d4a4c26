/*
 * Fills an already-inflated RemoteViews for one app widget style, picked by the integer in
 * myWidgetId, with live device readings (battery, CPU usage, memory, storage, Wi-Fi, Bluetooth,
 * brightness) and with an optional user photo, message text and weather. The one method reads the
 * battery level once. A when then runs exactly one branch per id, or per pair of ids. Each branch
 * applies the optional text color, writes texts, icons, progress bars and generated bitmaps, and
 * wires settings click intents. Readings come from DeviceInfoUtils, DeviceStatus and
 * WidgetRenderer2, and images from ViewUtils, BitmapUtils and TextBitmapRenderer. The method only
 * records changes on remoteViews; nothing here sends them to the widget host.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.mb.router.R.color.white
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.createSettingsPendingIntent

/**
 * Declares no fields, so every call works only on its arguments and on readings taken during that
 * call; no state carries over between calls or between widgets.
 */
object WidgetViewUpdater2 {

    /**
     * textColor of null or 0 means "no override". A non-zero value goes through getAppColor
     * exactly like the R.color ids used as defaults further down, so it is handled as a color
     * resource id rather than a packed ARGB value. memoriaBean gives the message text (sub1) and,
     * for 10042, the style index (title). photoWall gives the image file paths. weatherBean is
     * read only by the 10039 and 10041 branches.
     */
    fun updateViews(
        context: Context, myWidgetId: Int, remoteViews: RemoteViews, textColor: Int?,
        memoriaBean: LiveDayBean?,
        photoWall: PhotoWallBean?,
        weatherBean: WeatherWidgetBean?,
    ) {
        // Taken once before the switch so every view in a branch shows the same value. It is also
        // read for ids whose branch never uses it, such as 10030 and 10031. Branches treat it as a
        // percentage: it is printed with a "%" sign and used as progress against a maximum of 100.
        val battery = DeviceInfoUtils.getBatteryLevel(context)
        // There is no else branch, so an id missing from this list leaves remoteViews exactly as
        // it was passed in.
        when (myWidgetId) {
            10001 -> {
                // The override test is repeated in every branch. When it fails, the views keep the
                // colors defined by the layout. Each view gets its own getAppColor call on the
                // same resource id.
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_aa, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
                }
                // The usage value gets a literal "%" before it is passed as the format argument.
                // For example, 37 becomes the argument "37%" for the widget_surp2 pattern.
                val cpuUsage = DeviceInfoUtils.getCpuUsage()
                remoteViews.setTextViewText(
                    R.id.tv_storage,
                    String.format(
                        getAppString(R.string.widget_surp2).toString(),
                        "$cpuUsage%"
                    )
                )
                // ViewUtils builds this bitmap from myWidgetId alone. None of the readings taken
                // in this branch are passed to it.
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
                // The battery value becomes the single argument of the battery_over_default
                // pattern. For example, a level of 85 is passed as "85%".
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                remoteViews.setTextViewText(
                    R.id.tv_iphone_model,
                    DeviceInfoUtils.getDeviceName(context)
                )
                remoteViews.setTextViewText(
                    R.id.tv_phone_firm,
                    DeviceInfoUtils.getAndroidVersion()
                )
                // Max 100 with indeterminate false, so a level of 85 fills 85 of 100 steps. Every
                // branch that shows this bar uses the same call.
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
            }


            // Shows total memory, battery text and bar, the storage bitmap, and Wi-Fi and
            // Bluetooth state with tappable rows.
            10003 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_bluet, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_wifi, getAppColor(textColor))

                }
                // The memory string goes into widget_10004_capacity unchanged, so any unit in it
                // is whatever getTotalMemory returns.
                val cputotalMemory = DeviceInfoUtils.getTotalMemory(context)
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_10004_capacity).toString(),
                        cputotalMemory
                    )
                )
                // Setting the bar before the battery text has no effect on the result, because
                // each action targets a different view id.
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
                // The icon reflects the Wi-Fi state at the moment of this call only. A RemoteViews
                // is a snapshot, so the icon changes only when this method runs again.
                remoteViews.setImageViewResource(
                    R.id.iv_wifi,
                    if (DeviceStatus.isWifiOn()) R.mipmap.icon_widget_wifi_open else R.mipmap.icon_widget_wifi_close
                )
                // The text comes from WidgetRenderer2, while the icon above comes from a separate
                // DeviceStatus.isWifiOn call. These are two independent reads of the same state.
                remoteViews.setTextViewText(R.id.tv_wifi, WidgetRenderer2.wifiStatusText())
                remoteViews.setTextViewText(
                    R.id.tv_bluet,
                    WidgetRenderer2.bluetoothStatusText(context)
                )
                // Bluetooth state is queried through the context, unlike the Wi-Fi check. The open
                // and closed images are separate mipmap resources.
                remoteViews.setImageViewResource(
                    R.id.iv_bluet,
                    if (DeviceStatus.isBluetoothOn(context)) R.mipmap.icon_widget_bluet_open1 else R.mipmap.icon_widget_bluet_close
                )
                // Tapping the Wi-Fi row fires createSettingsPendingIntent(1), and the Bluetooth
                // row below uses 3. Every branch that wires these rows passes the same numbers,
                // and 10009 also uses 2 for the honeycomb row.
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_wifi,
                    createSettingsPendingIntent(1)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_bluet,
                    createSettingsPendingIntent(3)
                )
            }

            // Shows total memory, battery text and bar, and the storage bitmap. It reads neither
            // CPU usage nor connectivity.
            10006 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                }
                // Total memory is read inline here, whereas 10003 stores it in a local first; the
                // resulting text is the same.
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_10004_capacity).toString(),
                        DeviceInfoUtils.getTotalMemory(context)
                    )
                )
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
            }

            // Combines the 10006 content with the Android version and the device name. Ten views
            // are recolored when an override is given.
            10007 -> {

                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                }
                // The same total-memory pattern as 10003 and 10006, filled with the current
                // reading.
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_10004_capacity).toString(),
                        DeviceInfoUtils.getTotalMemory(context)
                    )
                )
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                // getAndroidVersion takes no context, while getDeviceName below needs one.
                remoteViews.setTextViewText(
                    R.id.tv_phone_firm,
                    DeviceInfoUtils.getAndroidVersion()
                )
                remoteViews.setTextViewText(
                    R.id.tv_iphone_model,
                    DeviceInfoUtils.getDeviceName(context)
                )
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
            }

            // The fullest system style: battery, storage bitmap, phone brand badge, device name,
            // and Wi-Fi, Bluetooth and honeycomb status, each with an icon and a tap target.
            10009 -> {

                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_phone_name, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_honeycomb, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_wifi, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_light, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_bluet, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
                }
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
                // Returns a drawable resource id. It is compared against R.mipmap.icon_unknow to
                // tell a recognized brand from an unknown one.
                var deviceIcon = WidgetCatalog.getPhoneBrandIcon()
                // Hide the processor badge when the brand is not recognized
                if (deviceIcon == R.mipmap.icon_unknow) {
                    remoteViews.setViewVisibility(
                        R.id.iv_phone_processo,
                        View.GONE
                    )
                    // The surrounding ll_phone_type container is hidden together with the badge.
                    // GONE also frees its space in the layout.
                    remoteViews.setViewVisibility(
                        R.id.ll_phone_type,
                        View.GONE
                    )
                } else {
                    // In the known-brand case only the image is set. Visibility is not touched
                    // here, so these views keep whatever visibility the layout gives them.
                    remoteViews.setImageViewResource(
                        R.id.iv_phone_processo,
                        deviceIcon
                    )
                }
                remoteViews.setTextViewText(
                    R.id.tv_phone_name,
                    DeviceInfoUtils.getDeviceName(context)
                )
                remoteViews.setTextViewText(R.id.tv_wifi, WidgetRenderer2.wifiStatusText())
                remoteViews.setTextViewText(
                    R.id.tv_bluet,
                    WidgetRenderer2.bluetoothStatusText(context)
                )
                // The honeycomb status text comes from WidgetRenderer2, while its icon below comes
                // from DeviceStatus.isHoneycombOn.
                remoteViews.setTextViewText(
                    R.id.tv_honeycomb,
                    WidgetRenderer2.honeycombStatusText()
                )
                remoteViews.setImageViewResource(
                    R.id.iv_wifi,
                    if (DeviceStatus.isWifiOn()) R.mipmap.icon_widget_wifi_open else R.mipmap.icon_widget_wifi_close
                )
                remoteViews.setImageViewResource(
                    R.id.iv_bluet,
                    if (DeviceStatus.isBluetoothOn(context)) R.mipmap.icon_widget_bluet_open1 else R.mipmap.icon_widget_bluet_close
                )
                remoteViews.setImageViewResource(
                    R.id.iv_honeycomb,
                    if (DeviceStatus.isHoneycombOn()) R.mipmap.icon_widget_honeycomb_open else R.mipmap.icon_widget_honeycomb_close
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_wifi,
                    createSettingsPendingIntent(1)
                )
                // The honeycomb row is the only place that uses settings intent 2.
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_honeycomb,
                    createSettingsPendingIntent(2)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_bluet,
                    createSettingsPendingIntent(3)
                )

            }

            // Shows time, CPU usage and battery. The color override targets tv_year_month, not the
            // tc_year_month id used by other branches.
            10018 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                }
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                // CPU usage goes into the widget_capacity3 pattern on the capacity view. For
                // example, 42 is passed as "42%".
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_capacity3).toString(),
                        "${DeviceInfoUtils.getCpuUsage()}%"
                    )
                )
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))

            }

            // Shows battery, CPU usage, Android version, screen brightness, and Wi-Fi and
            // Bluetooth with tap targets.
            10019 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))

                    remoteViews.setTextColor(R.id.tv_light, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_bluet, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_wifi, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
                }
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                // Same CPU usage text as 10018, written to tv_capacity.
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_capacity3).toString(),
                        "${DeviceInfoUtils.getCpuUsage()}%"
                    )
                )
                remoteViews.setTextViewText(
                    R.id.tv_phone_firm,
                    DeviceInfoUtils.getAndroidVersion()
                )
                // The brightness value is printed as returned, with "%" appended. No scaling
                // happens here.
                remoteViews.setTextViewText(
                    R.id.tv_light,
                    "${DeviceStatus.getBrightness()}%"
                )
                remoteViews.setTextViewText(R.id.tv_wifi, WidgetRenderer2.wifiStatusText())
                remoteViews.setTextViewText(
                    R.id.tv_bluet,
                    WidgetRenderer2.bluetoothStatusText(context)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_wifi,
                    if (DeviceStatus.isWifiOn()) R.mipmap.icon_widget_wifi_open else R.mipmap.icon_widget_wifi_close
                )
                remoteViews.setImageViewResource(
                    R.id.iv_bluet,
                    if (DeviceStatus.isBluetoothOn(context)) R.mipmap.icon_widget_bluet_open1 else R.mipmap.icon_widget_bluet_close
                )
                // The bar is set after all texts. The order across different view ids does not
                // matter for the final look.
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_wifi,
                    createSettingsPendingIntent(1)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_bluet,
                    createSettingsPendingIntent(3)
                )


            }

            // A toggle-style layout. Only tv_light and tv_battery take the override color, and
            // icons reflect the current Wi-Fi and Bluetooth state.
            10021 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_light, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                }
                remoteViews.setImageViewResource(
                    R.id.iv_wifi,
                    if (DeviceStatus.isWifiOn()) R.mipmap.icon_widget_wifi_open else R.mipmap.icon_widget_wifi_close
                )
                // The switch image mirrors the same Wi-Fi state as iv_wifi but queries isWifiOn a
                // second time, so the two views rest on separate reads.
                remoteViews.setImageViewResource(
                    R.id.iv_wifi_start,
                    if (DeviceStatus.isWifiOn()) R.mipmap.icon_widget_switch_open else R.mipmap.icon_widget_switch_close
                )
                remoteViews.setImageViewResource(
                    R.id.iv_bluet,
                    if (DeviceStatus.isBluetoothOn(context)) R.mipmap.icon_widget_bluet_open1 else R.mipmap.icon_widget_bluet_close
                )
                // Same pattern for Bluetooth: isBluetoothOn is called once for the icon and again
                // for the switch image.
                remoteViews.setImageViewResource(
                    R.id.iv_bluet_start,
                    if (DeviceStatus.isBluetoothOn(context)) R.mipmap.icon_widget_switch_open else R.mipmap.icon_widget_switch_close
                )
                // Written as plain text with no format resource, so a level of 85 shows exactly
                // "85%".
                remoteViews.setTextViewText(R.id.tv_battery, "$battery%")
                remoteViews.setTextViewText(
                    R.id.tv_light,
                    "${DeviceStatus.getBrightness()}%"
                )
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_wifi,
                    createSettingsPendingIntent(1)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_bluet,
                    createSettingsPendingIntent(3)
                )
            }

            // Uses the battery_over_default4 pattern, unlike the earlier branches, and shows the
            // device name.
            10024 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                }
                // The level fills the battery_over_default4 pattern. For example, 60 is passed as
                // "60%".
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default4).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                remoteViews.setTextViewText(
                    R.id.tv_iphone_model,
                    DeviceInfoUtils.getDeviceName(context)
                )
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
            }

            // Like 10024 with a user photo added. The photo is set first, and the colors and texts
            // follow on separate views.
            10025 -> {
                // Both a null list and an empty list lead to the built-in image. A non-empty list
                // takes the decoding loop instead.
                if (photoWall?.filePaths != null && photoWall.filePaths.size > 0) {
                    // Every path is decoded, and each successful decode queues another image
                    // action on iv_photo, so the last decodable file is the one shown. If no file
                    // decodes, iv_photo is not set at all during this call.
                    for (filePath in photoWall.filePaths) {
                        // Decoding is bounded to 150 by 150, which keeps the bitmaps carried
                        // inside the RemoteViews small. A null result, for example from an
                        // unreadable file, is simply skipped.
                        val decodeSampledBitmap =
                            BitmapUtils.decodeSampledBitmap(filePath, 150, 150)
                        if (decodeSampledBitmap != null) {
                            // Corners are rounded with a radius of 8 dp, converted by
                            // DensityUtil.dp before BitmapUtils draws it.
                            remoteViews.setImageViewBitmap(
                                R.id.iv_photo,
                                BitmapUtils.roundCorners(decodeSampledBitmap, DensityUtil.dp(8f)),

                                )
                        }
                    }

                } else {
                    remoteViews.setImageViewResource(
                        R.id.iv_photo,
                        R.mipmap.icon_widget_10024_2
                    )
                }


                // The override recolors the clock, day, week, battery text and model views.
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))

                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                }
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default4).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                remoteViews.setTextViewText(
                    R.id.tv_iphone_model,
                    DeviceInfoUtils.getDeviceName(context)
                )
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
            }

            // Shows only a cover image chosen by WidgetRenderer2 from the battery level. No text
            // or color override is applied.
            10026 -> {
                remoteViews.setImageViewResource(R.id.iv_cover, WidgetRenderer2.batteryLevelIcon(battery))

            }

            // Shows battery, storage capacity, a derived "used" figure, free storage and a bar
            // driven by CPU usage.
            10027 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_use_memory, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_surp, getAppColor(textColor))
                }

                // The same level-to-icon mapping as 10026, applied to this layout's cover.
                remoteViews.setImageViewResource(R.id.iv_cover, WidgetRenderer2.batteryLevelIcon(battery))

                remoteViews.setTextViewText(
                    R.id.tv_battery,
                    String.format(getAppString(R.string.battery_over_default4).toString(), "$battery%")
                )
                // The storage capacity string is inserted unchanged into the widget_capacity2
                // pattern.
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_capacity2).toString(),
                        DeviceInfoUtils.getStorageCapacity()
                    )
                )
                // Both strings are read again here for the arithmetic below, separately from the
                // capacity text above.
                val totalRom = DeviceInfoUtils.getStorageCapacity()
                val totalMem = DeviceInfoUtils.getTotalMemory(context)
                // Strip the two-character unit suffix to get the numeric part
                val romGB = StringUtils.substring(totalRom, 0, totalRom.length - 2)
                // The same stripping applies to the memory string. What remains of both strings
                // must parse with toFloat, otherwise a NumberFormatException ends the call.
                val memGB = StringUtils.substring(totalMem, 0, totalMem.length - 2)
                // The used figure is storage capacity minus total memory, with two decimals. For
                // example, "128GB" and "8GB" give 128 - 8, shown as "120.00GB". Because %.2f uses
                // the default locale, the decimal separator may be a comma.
                remoteViews.setTextViewText(
                    R.id.tv_use_memory,
                    String.format(
                        getAppString(R.string.widget_use).toString(),
                        String.format("%.2f", romGB.toFloat() - memGB.toFloat()) + "GB"
                    )
                )
                // tv_surp shows the free internal storage.
                remoteViews.setTextViewText(
                    R.id.tv_surp,
                    String.format(
                        getAppString(R.string.widget_surp1).toString(),
                        DeviceInfoUtils.getAvailableStorage(context)
                    )
                )
                // The bar is filled with 100 minus the CPU usage, not with battery. For example, a
                // usage of 30 draws 70 of 100.
                remoteViews.setProgressBar(R.id.progress, 100, 100 - DeviceInfoUtils.getCpuUsage(), false)

            }

            // Shows CPU usage and the storage bitmap only. The battery value read at the top goes
            // unused here.
            10030 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                }
                // The same CPU text as 10001, built with the widget_surp2 pattern.
                val cpuUsage = DeviceInfoUtils.getCpuUsage()
                remoteViews.setTextViewText(
                    R.id.tv_storage,
                    String.format(
                        getAppString(R.string.widget_surp2).toString(),
                        "$cpuUsage%"
                    )
                )
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
            }

            // Shows free storage and the storage bitmap. It has an extra tc_year_month1 view to
            // recolor.
            10031 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))

                }
                // The free storage string goes into the widget_surp pattern unchanged.
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_surp).toString(),
                        DeviceInfoUtils.getAvailableStorage(context)
                    )
                )
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))
            }

            // One branch serves both ids. Only 10029 adds the message view, handled by the check
            // below.
            10028, 10029 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_date, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_month_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_surp_memory, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_total_memory, getAppColor(textColor))
                }
                // The message comes from memoriaBean.sub1, or from taste_x_item1 when the bean or
                // sub1 is null. An empty sub1 is not null, so it shows as a blank message.
                if (myWidgetId == 10029) {
                    if (textColor != null && textColor != 0) {
                        remoteViews.setTextColor(R.id.tv_msg, getAppColor(textColor))
                    }
                    remoteViews.setTextViewText(
                        R.id.tv_msg, memoriaBean?.sub1 ?: getAppString(R.string.taste_x_item1).toString()
                    )


                }
                // A plain "85%" style text with no format resource.
                remoteViews.setTextViewText(
                    R.id.tv_battery,
                    battery.toString() + "%"
                )
                // Free and total storage are shown as raw strings in separate views.
                remoteViews.setTextViewText(
                    R.id.tv_surp_memory,
                    DeviceInfoUtils.getAvailableStorage(context)
                )
                remoteViews.setTextViewText(
                    R.id.tv_total_memory,
                    DeviceInfoUtils.getStorageCapacity()
                )
                // The widget_use1 pattern gets 100 minus the CPU usage. For example, a usage of 25
                // is passed as "75%".
                remoteViews.setTextViewText(
                    R.id.tv_storage,
                    String.format(
                        getAppString(R.string.widget_use1).toString(),
                        "${(100 - DeviceInfoUtils.getCpuUsage())}%"
                    )
                )


                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId)
                )
                // The bar follows battery, even though the tv_storage text above is based on CPU
                // usage.
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
            }

            // A photo-and-message style. Most text here is drawn into bitmaps, so one color drives
            // the whole look.
            10039 -> {
                // Holds a color resource id: the override when given, otherwise
                // R.color.color_FF75A7. It colors tv_msg and every generated bitmap below.
                val finalColor = if (textColor != null && textColor != 0) {
                    textColor
                } else {
                    R.color.color_FF75A7
                }
                remoteViews.setTextColor(R.id.tv_msg, getAppColor(finalColor))
                // The elvis operator replaces only a null value. An empty sub1 still shows as
                // blank text.
                remoteViews.setTextViewText(
                    R.id.tv_msg,
                    memoriaBean?.sub1 ?: getAppString(R.string.widget_msg_smart_style1).toString()
                )
                // The same photo loop as 10025, except the last decodable image is cropped to a
                // circle. The fallback is icon_widget_smart_photo.
                if (photoWall?.filePaths != null && photoWall.filePaths.size > 0) {
                    for (filePath in photoWall.filePaths) {
                        val decodeSampledBitmap =
                            BitmapUtils.decodeSampledBitmap(filePath, 150, 150)
                        if (decodeSampledBitmap != null) {
                            remoteViews.setImageViewBitmap(
                                R.id.iv_photo,
                                BitmapUtils.toCircle(decodeSampledBitmap)
                            )
                        }
                    }
                } else {
                    remoteViews.setImageViewResource(
                        R.id.iv_photo,
                        R.mipmap.icon_widget_smart_photo
                    )
                }
                // Fall back to a sample temperature and city when no weather is available
                val (temp, address) = weatherBean?.let {
                    // The realtime temperature is converted with toInt() and a "°" is appended.
                    val temperatureText = it.weather.realtime.temperature.toInt().toString() + "°"
                    val district = it.weather.location.district
                    // A null or empty district falls through to the city. For example, an empty
                    // district and a set city show the city name.
                    val addressText = if (district.isNullOrEmpty()) {
                        it.weather.location.city
                    } else {
                        it.weather.location.district
                    }
                    Pair(temperatureText, addressText.toString())
                } ?: Pair("32°", "北京")
                // Concatenates the month-day text and the weekday text from DateUtils3 with no
                // separator added here.
                val date =
                    DateUtils3.getCurrentMonthDayChinese() + DateUtils3.getChineseWeekdayToday()
                // The color bitmap takes the resource id, not a resolved color, along with the
                // widget id.
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createColorBitmap(myWidgetId, finalColor)
                )
                // Battery, date, temperature and address are each rendered to images by
                // TextBitmapRenderer, at sizes 32f, 20f, 50f and 16f. This lets them use
                // finalColor without relying on text views.
                remoteViews.setImageViewBitmap(
                    R.id.iv_battery,
                    TextBitmapRenderer.createTextBitmap(battery.toString()+"%", getAppColor(finalColor), 32f)
                )
                remoteViews.setImageViewBitmap(
                    R.id.iv_date,
                    TextBitmapRenderer.createTextBitmap(date.toString(), getAppColor(finalColor), 20f)
                )
                remoteViews.setImageViewBitmap(
                    R.id.iv_weather_temp,
                    TextBitmapRenderer.createTextBitmap(temp.toString(), getAppColor(finalColor), 50f, true)
                )
                // The address bitmap is prefixed with "In ", so a city text becomes "In " followed
                // by that text.
                remoteViews.setImageViewBitmap(
                    R.id.iv_address,
                    TextBitmapRenderer.createTextBitmap("In "+address, getAppColor(finalColor), 16f)
                )

            }

            // Similar to 10039 but without weather. The message defaults to white while the other
            // elements default to a yellow resource.
            10040 -> {
                val finalColor = if (textColor != null && textColor != 0) {
                    textColor
                } else {
                    R.color.color_FFC940
                }
                // Without an override, tv_msg is white while tc_time and the bitmaps use
                // R.color.color_FFC940. With an override, all of them share textColor.
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_msg, getAppColor(finalColor))
                }else{
                    remoteViews.setTextColor(R.id.tv_msg, getAppColor(white))

                }
                // The clock is colored on every call, even without an override, because finalColor
                // always holds a value.
                remoteViews.setTextColor(R.id.tc_time, getAppColor(finalColor))
                remoteViews.setTextViewText(
                    R.id.tv_msg,
                    memoriaBean?.sub1 ?: getAppString(R.string.widget_msg_smart_style2).toString()
                )
                // The same photo loop with a circle crop. The fallback is
                // icon_widget_smart_photo2.
                if (photoWall?.filePaths != null && photoWall.filePaths.size > 0) {
                    for (filePath in photoWall.filePaths) {
                        val decodeSampledBitmap =
                            BitmapUtils.decodeSampledBitmap(filePath, 150, 150)
                        if (decodeSampledBitmap != null) {
                            remoteViews.setImageViewBitmap(
                                R.id.iv_photo,
                                BitmapUtils.toCircle(decodeSampledBitmap)
                            )
                        }
                    }
                } else {
                    remoteViews.setImageViewResource(
                        R.id.iv_photo,
                        R.mipmap.icon_widget_smart_photo2
                    )
                }
                // Only the date and battery bitmaps are generated here. weatherBean is not read in
                // this branch.
                val date =
                    DateUtils3.getCurrentMonthDayChinese() + DateUtils3.getChineseWeekdayToday()
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createColorBitmap(myWidgetId, finalColor)
                )
                remoteViews.setImageViewBitmap(
                    R.id.iv_battery,
                    TextBitmapRenderer.createTextBitmap(battery.toString()+"%", getAppColor(finalColor), 32f)
                )
                remoteViews.setImageViewBitmap(
                    R.id.iv_date,
                    TextBitmapRenderer.createTextBitmap(date.toString(), getAppColor(finalColor), 20f)
                )

            }

            // A photo style with temperature text. Text views default to white, but the storage
            // bitmap has its own default color.
            10041 -> {
                val finalColor = if (textColor != null && textColor != 0) {
                    textColor
                } else {
                    white
                }
                // These three views are colored unconditionally, using the override or white.
                remoteViews.setTextColor(R.id.tv_msg, getAppColor(finalColor))
                remoteViews.setTextColor(R.id.tc_time, getAppColor(finalColor))
                remoteViews.setTextColor(R.id.tv_weather_temp, getAppColor(finalColor))
                remoteViews.setTextViewText(
                    R.id.tv_msg,
                    memoriaBean?.sub1
                        ?: getAppString(R.string.widget_msg_smart_style3).toString()
                )
                if (photoWall?.filePaths != null && photoWall.filePaths.size > 0) {
                    for (filePath in photoWall.filePaths) {
                        // Decoding is bounded to 200 by 200 here, larger than the 150 used by the
                        // other photo branches.
                        val decodeSampledBitmap =
                            BitmapUtils.decodeSampledBitmap(filePath, 200, 200)
                        if (decodeSampledBitmap != null) {
                            remoteViews.setImageViewBitmap(
                                R.id.iv_photo,
                                BitmapUtils.toCircle(decodeSampledBitmap)
                            )
                        }
                    }
                } else {
                    remoteViews.setImageViewResource(
                        R.id.iv_photo,
                        R.mipmap.icon_widget_smart_photo3
                    )
                }
                // Only the temperature is taken from the weather. A missing bean gives "32°".
                val temp = weatherBean?.let {
                    it.weather.realtime.temperature.toInt().toString() + "°"
                } ?: "32°"
                // The default color for this bitmap is R.color.color_FF6895, not finalColor. So
                // without an override the bitmap and the white texts differ in color.
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createColorBitmap(
                        myWidgetId,
                        if (textColor != null && textColor != 0) {
                            textColor
                        } else {
                            R.color.color_FF6895
                        }
                    )
                )
                // Appends "C" after the degree sign. For example, "32°" is shown as "32°C".
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp,
                    temp.toString() + "C"
                )
            }

            // A style whose look is chosen by an index stored in memoriaBean.title. The index
            // picks an image style, an accent color, two texts and a text background color.
            10042 -> {
                val typeName = getAppString(R.string.widget_msg_style1_item1)
                val title = getAppString(R.string.widget_msg_style1_item2)

                // The memoria title holds the index of the chosen style
                val pos = (memoriaBean?.title?.takeIf { it.isNotEmpty() } ?: "0").toInt()
                // pos must be a valid index into the list from getPhotoStyles10042(); otherwise
                // the lookup throws IndexOutOfBoundsException. A null or empty title gives index
                // 0, the first style. A non-numeric title makes toInt throw before this line is
                // reached.
                val style = WidgetCatalog.getPhotoStyles10042()[pos]

                // Starting values only. Every branch of the when below assigns all four variables,
                // so these values are always replaced.
                var finalColor = R.color.color_35FFF3
                var batteryTypeText = typeName
                var batteryShadowText = title
                var textColorPrimary = white

                // Indexes 0 to 5 each select their own accent color and string pair. Any other
                // value takes the else branch and the style7 strings. Only index 2 uses a
                // non-white text background, R.color.color_F9B9FF.
                when (pos) {
                    0 -> {
                        finalColor = R.color.color_35FFF3
                        batteryTypeText = getAppString(R.string.widget_msg_style1_item1).toString()
                        batteryShadowText = getAppString(R.string.widget_msg_style1_item2).toString()
                        textColorPrimary = white
                    }

                    1 -> {
                        finalColor = R.color.color_6A35FF
                        batteryTypeText = getAppString(R.string.widget_msg_style2_item1).toString()
                        batteryShadowText = getAppString(R.string.widget_msg_style2_item2).toString()
                        textColorPrimary = white
                    }

                    2 -> {
                        finalColor = R.color.color_C623CF
                        batteryTypeText = getAppString(R.string.widget_msg_style3_item1).toString()
                        batteryShadowText = getAppString(R.string.widget_msg_style3_item2).toString()
                        textColorPrimary = R.color.color_F9B9FF
                    }

                    3 -> {
                        finalColor = R.color.color_A1BA06
                        batteryTypeText = getAppString(R.string.widget_msg_style4_item1).toString()
                        batteryShadowText = getAppString(R.string.widget_msg_style4_item2).toString()
                        textColorPrimary = white
                    }

                    4 -> {
                        finalColor = R.color.color_FFAE35
                        batteryTypeText = getAppString(R.string.widget_msg_style5_item1).toString()
                        batteryShadowText = getAppString(R.string.widget_msg_style5_item2).toString()
                        textColorPrimary = white
                    }

                    5 -> {
                        finalColor = R.color.color_FC80D2
                        batteryTypeText = getAppString(R.string.widget_msg_style6_item1).toString()
                        batteryShadowText = getAppString(R.string.widget_msg_style6_item2).toString()
                        textColorPrimary = white
                    }

                    else -> {
                        finalColor = R.color.color_A1BA06
                        batteryTypeText = getAppString(R.string.widget_msg_style7_item1).toString()
                        batteryShadowText = getAppString(R.string.widget_msg_style7_item2).toString()
                        textColorPrimary = white
                    }
                }

                // A given override replaces the style's accent color for the battery and date
                // bitmaps too.
                if (textColor != null && textColor != 0) {
                    finalColor = textColor
                }

                // Without an override, both text views are white whatever style was chosen. The
                // style accent then appears only in the bitmaps.
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_msg, getAppColor(finalColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(finalColor))
                }else{
                    remoteViews.setTextColor(R.id.tv_msg, getAppColor(white))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(white))

                }
                // tv_battery shows the style's first string, not the battery level. The level
                // appears in the iv_battery bitmap below.
                remoteViews.setTextViewText(R.id.tv_battery, batteryTypeText)
                // A non-null sub1 replaces the style's second string as the message.
                remoteViews.setTextViewText(
                    R.id.tv_msg,
                    memoriaBean?.sub1 ?: batteryShadowText
                )
                // The same photo loop with a circle crop. When there are no photos, the style's
                // own image resource is shown instead.
                if (photoWall?.filePaths != null && photoWall.filePaths.size > 0) {
                    for (filePath in photoWall.filePaths) {
                        val decodeSampledBitmap =
                            BitmapUtils.decodeSampledBitmap(filePath, 150, 150)
                        if (decodeSampledBitmap != null) {
                            remoteViews.setImageViewBitmap(
                                R.id.iv_photo,
                                BitmapUtils.toCircle(decodeSampledBitmap)
                            )
                        }
                    }
                } else {
                    remoteViews.setImageViewResource(
                        R.id.iv_photo,
                        style.resId
                    )
                }

                // The style background is set on every call, whether or not a user photo is
                // present.
                remoteViews.setImageViewResource(
                    R.id.iv_pre_style1,
                    style.bgRes
                )
                // Percent text is drawn in finalColor on a textColorPrimary background. For
                // example, index 2 without an override gives color_C623CF text on a color_F9B9FF
                // background.
                remoteViews.setImageViewBitmap(
                    R.id.iv_battery,
                    TextBitmapRenderer.createTextBitmap(
                        battery.toString() + "%", getAppColor(finalColor), 26f,
                        bgColor = getAppColor(textColorPrimary)
                    )
                )

                // The same month-day plus weekday text as the smart styles, drawn at 24f with the
                // same colors as the battery bitmap.
                val date =
                    DateUtils3.getCurrentMonthDayChinese() + DateUtils3.getChineseWeekdayToday()
                remoteViews.setImageViewBitmap(
                    R.id.iv_date,
                    TextBitmapRenderer.createTextBitmap(
                        date, getAppColor(finalColor), 24f,
                        bgColor = getAppColor(textColorPrimary)
                    )
                )
            }

            // Battery-only styles that show the level as text plus up to five bar images.
            10033, 10034 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                }
                // 10033 uses the battery_over_default2 pattern and 10034 uses
                // battery_over_default1, both with an argument such as "85%".
                remoteViews.setTextViewText(
                    R.id.tv_battery,
                    String.format(
                        if (myWidgetId == 10033) {
                            getAppString(R.string.battery_over_default2).toString()
                        } else {
                            getAppString(R.string.battery_over_default1).toString()
                        }, "$battery%"
                    )
                )
                // One bar per 20% of battery level, at least one bar is always shown
                if (battery > 80) {
                    // Any level above 80 shows all five bars; for example, both 81 and 100 land
                    // here.
                    remoteViews.setViewVisibility(
                        R.id.iv_battery,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery2,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery3,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery4,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery5,
                        View.VISIBLE
                    )
                } else if (61 <= battery && battery < 81) {
                    // Covers 61 to 80, so exactly 80 shows four bars. The fifth is made INVISIBLE
                    // rather than GONE, so it keeps its space and the other bars stay in place.
                    remoteViews.setViewVisibility(
                        R.id.iv_battery,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery2,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery3,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery4,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery5,
                        View.INVISIBLE
                    )
                } else if (41 <= battery && battery < 61) {
                    // Covers 41 to 60, giving three bars. For example, 50 hides bars four and
                    // five.
                    remoteViews.setViewVisibility(
                        R.id.iv_battery,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery2,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery3,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery4,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery5,
                        View.INVISIBLE
                    )
                } else if (21 <= battery && battery < 41) {
                    // Covers 21 to 40, giving two bars. For example, 21 shows two bars while 20
                    // falls to the last case.
                    remoteViews.setViewVisibility(
                        R.id.iv_battery,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery2,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery3,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery4,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery5,
                        View.INVISIBLE
                    )
                } else {
                    // Any level of 20 or below, including 0, shows only the first bar. Every case
                    // sets all five views, so no visibility from an earlier update is left behind.
                    remoteViews.setViewVisibility(
                        R.id.iv_battery,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery2,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery3,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery4,
                        View.INVISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.iv_battery5,
                        View.INVISIBLE
                    )
                }
            }

            // Shows free storage, device name, battery text and bar, and the storage bitmap. An
            // override recolors nine views.
            10032 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_date, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tc_aa, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_storage, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_capacity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_battery, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                }
                // Free storage fills the widget_surp pattern, the same one 10031 uses.
                remoteViews.setTextViewText(
                    R.id.tv_capacity,
                    String.format(
                        getAppString(R.string.widget_surp).toString(),
                        DeviceInfoUtils.getAvailableStorage(context)
                    )
                )
                remoteViews.setTextViewText(
                    R.id.tv_iphone_model,
                    DeviceInfoUtils.getDeviceName(context)
                )
                // Battery text uses the battery_over_default pattern. For example, 40 is passed as
                // "40%".
                val battery1 =
                    String.format(getAppString(R.string.battery_over_default).toString(), "$battery%")
                remoteViews.setTextViewText(R.id.tv_battery, battery1)
                // The bar shows the battery level against a maximum of 100, matching the text set
                // just above.
                remoteViews.setProgressBar(R.id.progress, 100, battery, false)
                remoteViews.setImageViewBitmap(
                    R.id.iv_storage,
                    ViewUtils.createStorageBitmap(myWidgetId))

            }


        }
    }


}
