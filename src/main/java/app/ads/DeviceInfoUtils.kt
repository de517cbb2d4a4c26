/*
 * Gathers device, battery, storage, CPU and app facts as display strings and numbers. Most getters
 * first check isLoadData(); when it returns false they return a fixed placeholder or a random
 * value instead of querying the system. A few, such as getDevice, getHost, getManufacturer,
 * getSdkVersion, getVersionName and isNetworkConnected, read the system without that check. CPU
 * details come from /proc/cpuinfo and storage figures from StorageUtils. Most of the short
 * functions near the end just forward to the main getters under other names.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.text.format.Formatter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.mb.whalewidget.dao.getCpuInfo
import com.mb.whalewidget.dao.isLoadData
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * Device, battery, storage and app facts for the widgets and the DIY screens.
 */
object DeviceInfoUtils {
    /**
     * Looks the package up through the app's PackageManager; a null or empty name, or a package
     * that is not installed, yields null.
     */
    fun getAppIcon(packageName: String?): Drawable? {
        if(!packageName.isNullOrEmpty()) {
            try {
                val pm = com.blankj.utilcode.util.Utils.getApp().packageManager
                val info = pm.getPackageInfo(packageName, 0)
                return info?.applicationInfo?.loadIcon(pm)
            } catch (e : PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 获取手机电量
     * @param context Context
     * @return Int
     */
    fun getBatteryLevel(context: Context): Int {
        // When isLoadData() is false, the result is a random level from 20 to 99, because nextInt
        // excludes its upper bound.
        if(isLoadData()) {
            return (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).let { batteryManager ->
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                // let yields only its last expression, so the result is BATTERY_PROPERTY_CAPACITY,
                // the remaining charge in percent.
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            }
        } else {
            return Random.nextInt(20, 100)
        }

    }

    /**
     * 获取CPU硬件名称
     * @return String
     */
    fun getCpuHardware(): String? {
        // Finds the first line containing Hardware and returns the text between its first colon
        // and the next one, leading whitespace included: "Hardware\t: XYZ" gives " XYZ". A read
        // error, or a line with no colon, is swallowed and null is returned.
        if (isLoadData()) {
            try {
                BufferedReader(FileReader("/proc/cpuinfo")).use { reader ->
                var str: String? = reader.readLine()
                while (null != str) {
                    if (str.contains("Hardware")) {
                        return str.split(":")[1]
                    }
                    str = reader.readLine()
                }
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * 获取Android版本
     * @return String
     */
    fun getAndroidVersion(): String {
        if (isLoadData()) {
            // HarmonyUtils decides the OS family, so the result reads like "Android 13" or
            // "Harmony " plus its version.
            return if (HarmonyUtils.isHarmonyOs()) {
                "Harmony" + ' ' + HarmonyUtils.getHarmonyVersion()
            } else {
                "Android" + ' ' + Build.VERSION.RELEASE
            }
        } else {
            return "Android"
        }
    }

    /**
     * 获取Board名称
     * @return String
     */
    fun getBoard(): String {
        return if (isLoadData()) {
            Build.BOARD
        } else {
            "点击查看"
        }
    }

    /**
     * 获取品牌名称
     * @return String
     */
    fun getBrand(): String {
        return if (isLoadData()) {
            Build.BRAND
        } else {
            "点击查看"
        }
    }

    /**
     * 获取品牌对应的序号
     * @return Int
     */
    fun getBrandIndex(): Int {
        if (isLoadData()) {
            val brand = getBrand()
            // Matching is case-sensitive, uses only the listed spellings and runs top to bottom,
            // so the first hit wins. For example "HUAWEI" gives 0 and "samsung" gives 8; unmatched
            // brands get 9.
            return when {
                brand.contains("huawei") || brand.contains("HUAWEI") -> {
                    0
                }
                brand.contains("redmi") || brand.contains("RedMi") || brand.contains("xiaomi") || brand.contains("XIAOMI") || brand.contains("Xiaomi") -> {
                    1
                }
                brand.contains("oppo") || brand.contains("OPPO") -> {
                    2
                }
                brand.contains("vivo") || brand.contains("VIVO") -> {
                    3
                }
                brand.contains("honor") || brand.contains("HONOR") -> {
                    4
                }
                brand.contains("smartisan") || brand.contains("SMARTISAN") -> {
                    5
                }
                brand.contains("iqoo") || brand.contains("IQOO") -> {
                    6
                }
                brand.contains("meizu") || brand.contains("MEIZU") -> {
                    7
                }
                brand.contains("samsung") || brand.contains("SAMSUNG") -> {
                    8
                }
                else -> {
                    9
                }
            }
        } else {
            return 10
        }
    }

    /**
     * 获取设备名称
     * @return String
     */
    fun getDevice(): String {
        // Reads Build.DEVICE without the isLoadData() check, as getHost and getManufacturer below
        // also do.
        return Build.DEVICE
    }

    /**
     * 获取Host名称
     * @return String
     */
    fun getHost(): String? {
        return Build.HOST
    }

    /**
     * 获取制造商名称
     * @return String
     */
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    /**
     * 获取版本型号
     * @return String
     */
    fun getModel(): String {
        return if (isLoadData()) {
            Build.MODEL
        } else {
            "点击查看"
        }
    }

    /**
     * 获取设备名称，读取不到时使用蓝牙名称
     * @param context Context
     * @return String
     */
    @SuppressLint("HardwareIds")
    fun getDeviceName(context: Context): String {
        return if (isLoadData()) {
            var deviceName = ""
            try {
                // SystemProperties is a hidden platform class reached by reflection. A missing
                // method, a failed call, or a null result thrown by !! lands in the catch and
                // leaves the name empty.
                val systemPro = Class.forName("android.os.SystemProperties")
                val get: Method = systemPro.getDeclaredMethod("get", String::class.java)
                deviceName = get.invoke(null, "persist.sys.device_name")!!.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty name falls back to the Bluetooth name, which may itself be "UnKnow".
            if (deviceName.isEmpty()) deviceName =
                getBluetoothName(context)
            deviceName
        } else {
            "UnKnow"
        }
    }

    /**
     * 获取蓝牙名称
     */
    @SuppressLint("HardwareIds")
    fun getBluetoothName(context: Context): String {
        // The secure bluetooth_name setting is read only up to S_V2. Later versions, the disabled
        // case and a missing setting all give "UnKnow".
        return if (isLoadData() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Settings.Secure.getString(context.contentResolver, "bluetooth_name") ?: "UnKnow"
        } else {
            "UnKnow"
        }
    }

    @Throws(IOException::class)
    fun readCpuInfoField(field: String): String? {
        return if (isLoadData()) {
            // The field is inserted into the regex as it is, and matches() needs the whole line to
            // fit, so the line must start with the field. For example, field "Processor" and line
            // "Processor\t: ARMv8" give "ARMv8"; the first matching line wins.
            val pattern = Pattern.compile("$field\\s*:\\s*(.*)")
            BufferedReader(FileReader("/proc/cpuinfo")).use { reader ->
                var line = reader.readLine()
                var result: String? = null
                while (line != null) {
                    val matcher = pattern.matcher(line)
                    if (matcher.matches()) {
                        result = matcher.group(1)
                        break
                    }
                    line = reader.readLine()
                }
                result
            }
        } else {
            null
        }
    }

    /**
     * 获取存储比例（百分比）
     */
    fun getCpuUsage(): Int {
        // Computes the used share of internal storage as used over total times 100, truncated: 32
        // GB used of 128 GB gives 25. The disabled case returns a random value from 1 to 45.
        return if (isLoadData()) {
            val total = StorageUtils.getInternalTotalSize()
            return ((StorageUtils.getInternalUsedSize().toFloat() / total) * 100).toInt()
        } else {
            Random.nextInt(1, 46)
        }
    }

    /**
     * 获取存储大小（GB）
     * @param context Context
     * @return String
     */
    fun getTotalMemory(context: Context): String {
        // Formats the used internal bytes in GB with at most two decimals: 34359738368 bytes gives
        // "32GB".
        return if (isLoadData()) {
            val total = StorageUtils.getInternalUsedSize()
            val format = DecimalFormat("#.##")
            format.format(total / (1024f * 1024 * 1024)).toString() + "GB"
        } else {
            Random.nextDouble(1.0, 46.0).toString() + "GB"
        }
    }

    /**
     * 处理器厂商名称
     * @return String
     */
    fun getDeviceVendorName(): String {
        if (isLoadData()) {
            var processor: String = getCpuInfo()
            // When getCpuInfo() equals the board name, the Hardware line is mapped by substring to
            // one of three fixed labels, with the last one as the default; a missing Hardware line
            // also gets that default. Otherwise the getCpuInfo() text is returned unchanged.
            if (processor == getBoard()) {
                processor =
                    getCpuHardware() ?: ""
                return when {
                    processor.contains("sdm") || processor.contains("SDM") || processor.contains("Qualcomm") -> "骁龙"
                    processor.contains("MKT") || processor.contains("LIO") || processor.contains("Kirin") -> "麒麟"
                    else -> "天机"
                }
            } else {
                return processor
            }
        } else {
            return "点击查看"
        }
    }

    fun getProcessor(): String? {
        // The isLoadData() check happens inside readCpuInfoField; an IOException from it is
        // printed and turned into null.
        return try {
            val processor: String? =
                readCpuInfoField("Processor")
            processor
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun getStorageCapacity(): String {
        if (isLoadData()) {
            val totalInternalStorageSize = StorageUtils.getInternalTotalSize()
            val capacityRanges =
                longArrayOf(
                    2 * 1024 * 1024 * 1024L,   // 2GB
                    4 * 1024 * 1024 * 1024L,   // 4GB
                    8 * 1024 * 1024 * 1024L,   // 8GB
                    16 * 1024 * 1024 * 1024L,  // 16GB
                    32 * 1024 * 1024 * 1024L,  // 32GB
                    64 * 1024 * 1024 * 1024L,  // 64GB
                    128 * 1024 * 1024 * 1024L, // 128GB
                    256 * 1024 * 1024 * 1024L, // 256GB
                    512 * 1024 * 1024 * 1024L,  // 512GB
                    1024 * 1024 * 1024 * 1024L,  // 1024GB
                    2048 * 1024 * 1024 * 1024L  // 2048GB
                )
            val capacityLabels =
                arrayOf("2GB", "4GB", "8GB", "16GB", "32GB", "64GB", "128GB", "256GB", "512GB", "1024GB", "2048GB")

            // Picks the first label whose bound is strictly above the total size: 119 GB usable
            // gives "128GB", and exactly 64 GiB also gives "128GB".
            var index = 0
            for (i in capacityRanges.indices) {
                if (totalInternalStorageSize < capacityRanges[i]) {
                    index = i
                    break
                }
            }

            return capacityLabels[index]
        } else {
            return "64G"
        }
    }

    /**
     * 获取存储空间大小
     * @param context Context
     * @return String
     */
    fun getStorageSize(context: Context): String {
        // Formatter.formatFileSize chooses the unit and the locale's number format for the total
        // internal size in bytes.
        val blockSize = StorageUtils.getInternalTotalSize()
        val activityManager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).also {
            var memoryInfo = android.app.ActivityManager.MemoryInfo()
            it.getMemoryInfo(memoryInfo) //MemoryInfo对象
        }
        return Formatter.formatFileSize(context, blockSize)
    }

    /**
     * 获取应用版本名称
     * @param context Context
     * @return String
     */
    @Throws(Exception::class)
    fun getVersionName(context: Context): String {
        // Throws NameNotFoundException if the package lookup fails; a null versionName becomes an
        // empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * 是否连接网络
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and that case gives false.
        val networkInfo = connectivityManager.activeNetworkInfo //获取活动网络信息对象
        return networkInfo?.isConnected ?: false
    }

    fun getModel2(): String {
        // Uses the utilcode DeviceUtils model, with no isLoadData() check.
        return DeviceUtils.getModel()
    }

    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    // The names the widgets call these by.
    fun getBuildModel(): String = getModel()
    fun model(): String = getModel()
    fun modelName(): String = getModel()
    fun getDeviceModel(): String = getModel()
    fun manufacturer(): String = getManufacturer()
    fun phoneName(context: Context): String = getDeviceName(context)
    fun processorName(): String = getDeviceVendorName()
    fun getProcessorName(): String = getDeviceVendorName()
    fun firmwareVersion(): String = getAndroidVersion()
    /**
     * The default context is the application returned by Utils.getApp().
     */
    fun batteryLevel(context: Context = Utils.getApp()): Int = getBatteryLevel(context)
    /**
     * Maps the battery percentage through WidgetRenderer2.batteryLevelIcon.
     */
    fun batteryIcon(context: Context): Int = WidgetRenderer2.batteryLevelIcon(getBatteryLevel(context))
    /** The used share of internal storage, in percent. */
    fun getStoragePercent(): Int = getCpuUsage()
    /**
     * Returns the same storage percentage as getStoragePercent, as a Float.
     */
    fun storageUsage(): Float = getCpuUsage().toFloat()
    /**
     * Both free-storage aliases ignore their context and share getFreeStorage.
     */
    fun getAvailableStorage(context: Context): String = getFreeStorage()
    fun freeStorage(context: Context): String = getFreeStorage()

    private fun getFreeStorage(): String {
        return if (isLoadData()) {
            // Free space is total minus used, shown in GB with up to two decimals: 128 GiB total
            // and 32 GiB used gives "96GB".
            val free = StorageUtils.getInternalTotalSize() - StorageUtils.getInternalUsedSize()
            DecimalFormat("#.##").format(free / (1024f * 1024 * 1024)) + "GB"
        } else {
            Random.nextDouble(1.0, 46.0).toString() + "GB"
        }
    }
    /**
     * Flags 0 asks for no extra metadata. On Android 11 and later the list holds only packages
     * visible to this app, so the count depends on the manifest's visibility declarations.
     */
    fun installedAppCount(context: Context): Int = context.packageManager.getInstalledApplications(0).size
}
