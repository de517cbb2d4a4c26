package app.ads

/** Detects HarmonyOS, which reports itself through Huawei's BuildEx class and a system property. */
object HarmonyUtils {
    @JvmStatic
    fun isHarmonyOs(): Boolean = try {
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString(), ignoreCase = true)
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun getHarmonyVersion(): String = try {
        val properties = Class.forName("android.os.SystemProperties")
        properties.getMethod("get", String::class.java).invoke(properties, "hw_sc.build.platform.version")?.toString() ?: ""
    } catch (e: Throwable) {
        ""
    }
}
